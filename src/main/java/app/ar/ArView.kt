/*
 * View contract driven by the AR presenter: scene display and reset, loading and placeholder
 * state, permission prompt, errors and screenshot sharing.
 */
package app.ar

import app.error.MvpView
import app.model.item.Outfit

interface ArView : MvpView<ArView, ArPresenter> {
    fun showScene(outfit: Outfit, expectTransition: Boolean)
    fun showError()
    fun hidePlaceholder()

    fun hideLoading()
    fun resetScene()
    fun showPermissionPrompt()
    fun showArContent()
    fun takeScreenshotAndOpenShareDialog()
}
