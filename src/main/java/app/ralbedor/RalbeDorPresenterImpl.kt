/*
 * Shows its payload once the enter animation ends and finishes the view on close; a detached view
 * makes both calls do nothing.
 */
package app.ralbedor

import app.error.BasePresenter

class RalbeDorPresenterImpl(@JvmField val payload: RalbeDorPayload) :
    BasePresenter<RalbeDorPresenter, RalbeDorView>(), RalbeDorPresenter {

    override fun onEnterAnimationEnd() {
        view?.showPayload(payload)
    }

    override fun onCloseClicked() {
        view?.finish()
    }
}
