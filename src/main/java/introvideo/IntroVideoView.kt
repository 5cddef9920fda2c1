/*
 * View contract; close dismisses the intro screen when the presenter asks.
 */
package introvideo

import app.error.MvpView

interface IntroVideoView : MvpView<IntroVideoView, IntroVideoPresenter> {

    fun close()

}
