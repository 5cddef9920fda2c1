/*
 * View contract for closing the screen or rendering a given payload.
 */
package app.ralbedor

import app.error.MvpView

interface RalbeDorView : MvpView<RalbeDorView, RalbeDorPresenter> {

    fun finish()

    fun showPayload(payload: RalbeDorPayload)
}
