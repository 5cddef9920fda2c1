/*
 * Presenter for the redeemed-item screen. It shows the first redeemed item once the enter
 * animation ends and loads the user profile in the background. It keeps the claim button in step
 * with whether any items remain. Sharing puts the view into screenshot mode and sets a pending
 * flag. The next onViewReady clears the flag and restores the normal button layout.
 */
package app.pelrotix

import app.error.BaseRepositoryPresenter
import app.marketplace.MarketplaceItem
import app.platform.ReadyCheck
import app.platform.Logger
import app.user2.UserApi
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class PelroTixPresenterImpl(
    redeemedItems: List<MarketplaceItem>,
    private val userService: UserApi,
    connectivity: ReadyCheck,
    private val logger: Logger,
    backgroundContext: CoroutineContext
) : BaseRepositoryPresenter<PelroTixPresenter, PelroTixView>(
    connectivity,
    logger,
    backgroundContext
),
    PelroTixPresenter {

    /**
     * Copied so later changes to the caller's list do not affect this presenter.
     */
    private val redeemedItems = ArrayList(redeemedItems)
    private var job: Job? = null
    /**
     * True between a share request and the next onViewReady, which undoes setLoading3(true).
     */
    private var loadingPending = false

    override fun onViewReady() {
        super.onViewReady()

        if (loadingPending) {
            view?.setLoading3(false)
            updateButtons()
            loadingPending = false
        }
    }

    override fun onEnterAnimationEnd() {
        // Update view with valid redeemed item
        redeemedItems.firstOrNull()?.let { item ->
            view?.showItem(item)
            updateButtons()
            // Cancels any earlier profile load so only one collectFor job updates the view.
            job?.cancel(null)
            job = launch {
                collectFor(
                    {
                        userService.getUserProfile()
                    },
                    { user ->
                        view?.showUser(user)
                    }
                )
            }
        }
    }

    /**
     * With no items left nothing happens, so the buttons keep their last state.
     */
    override fun onItemsUpdated() {
        // Check if there's a valid redeemed item
        redeemedItems.firstOrNull()?.let {
            updateButtons()
        }
    }

    override fun onShareClicked() {
        // show screenshot elements and hide views for rendering
        view?.setLoading3(true)
        view?.shareScreenshot()
        // Set after the view calls, so the next onViewReady resets loading and the buttons.
        loadingPending = true
    }

    fun updateButtons() {
        // Set view buttons state
        view?.setClaimVisible(redeemedItems.isNotEmpty())
    }

    override fun onWardrobeClicked() {
        view?.openWardrobe()
    }
}
