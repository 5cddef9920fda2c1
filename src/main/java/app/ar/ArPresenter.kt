/*
 * Presenter contract for the AR screen, adding view-ready, permission-result and camera-button
 * callbacks.
 */
package app.ar

import app.error.PresenterContract

interface ArPresenter : PresenterContract<ArPresenter, ArView> {
    fun onViewReady3()
    fun onRequestPermissionResult(results: Map<String, Boolean>)
    fun onCameraClicked()
}
