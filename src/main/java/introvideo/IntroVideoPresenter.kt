/*
 * Presenter contract: the view reports a skip tap or the end of the video.
 */
package introvideo

import app.error.PresenterContract

interface IntroVideoPresenter : PresenterContract<IntroVideoPresenter, IntroVideoView> {

    fun skipIntro()

    fun onVideoEnded()

}
