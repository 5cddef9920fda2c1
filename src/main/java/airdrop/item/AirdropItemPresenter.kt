/*
 * Shows a queue of airdrop items one at a time. Each item taken from the front is claimed in a
 * coroutine that fetches the user by the item's id and then calls claimAirdrop. On success the
 * claimed NFT is shown; on error the item goes back on the end of the queue. Only one claim runs
 * at once, and the claim progress indicator is hidden while it runs. The first item is taken when
 * the enter animation ends, which also reloads the user profile, and later items come from
 * claim-next clicks.
 */
package airdrop.item

import airdrop.item.AirdropItemPresenter2 as NextMatch
import airdrop.item.AirdropItemView as ChallengeDatabase
import app.error.BaseRepositoryPresenter
import app.model.item.ShopNftSeries
import app.repository.QueryParam
import app.platform.Logger
import app.platform.ReadyCheck
import app.shop.remote.NftRemoteDataSource
import app.user2.UserApi
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class AirdropItemPresenter(
    internalConnectivityCheck: ReadyCheck,
    private val logger: Logger,
    mainDispatcher: CoroutineContext,
    private val userService: UserApi,
    private val airdropService: NftRemoteDataSource,
    airdropItems: List<ShopNftSeries>,
) : BaseRepositoryPresenter<NextMatch, ChallengeDatabase>(
    connectivity = internalConnectivityCheck,
    logger = logger,
    coroutineContext = mainDispatcher
), NextMatch {

    /**
     * Copied into a new mutable list, so removals and re-adds change only this presenter's queue.
     */
    private val airdropItems: MutableList<ShopNftSeries> = airdropItems.toMutableList()

    private var userDataJob: Job? = null
    private var claimJob: Job? = null

    /**
     * Set by onShareClicked so the next onViewReady re-applies interaction and button state once, then
     * clears it.
     */
    private var pending = false

    override fun onViewReady() {
        super.onViewReady()
        if (pending) {
            view?.setInteractionEnabled(false)
            // Shows progress only when no claim is running, matching what the claim's completion
            // handler sets.
            view?.setClaimProgressVisible(visible = claimJob?.isActive != true)
            updateButtons()
            pending = false
        }
    }

    override fun onEnterAnimationEnd() {
        // With an empty queue nothing happens, and no profile load is started either.
        airdropItems.removeFirstOrNull()
            ?.let {
                claimAndShowAirdropItem(it)
                updateButtons()
                userDataJob?.cancel()
                // The previous job is cancelled first, so repeated calls leave only one profile
                // request running.
                userDataJob = launch {
                    loadWithErrorHandling(
                        request = { userService.getUserProfile() },
                        success = { view?.showUserData(it) }
                    )
                }
            }
    }

    override fun onClaimNextClicked() {
        airdropItems.removeFirstOrNull()
            ?.let {
                claimAndShowAirdropItem(it)
                updateButtons()
            }
    }

    override fun onShareClicked() {
        view?.setInteractionEnabled(true)
        view?.stopAnimations()
        pending = true
    }

    fun claimAndShowAirdropItem(item: ShopNftSeries) {
        // While a claim is active, this returns without claiming the given item.
        if (claimJob?.isActive == true) {
            return
        }
        view?.setClaimProgressVisible(visible = false)
        claimJob = launch {
            executeWithErrorHandling(
                request = { userService.getUserById(item.id) },
                last = { airdropService.claimAirdrop(QueryParam.LongValueQuery("itemId", item.itemId)) },
                success = {
                    logger.logFinish()
                    view?.showClaimedNft(it.second)
                },
                error = {
                    handlePairError(it as BaseRepositoryPresenter.PairThrowable)
                    airdropItems.add(item)
                }
            )
        }.also {
            // Runs on success, error or cancellation, so the indicator is restored in every case.
            it.invokeOnCompletion { view?.setClaimProgressVisible(visible = true) }
        }
    }

    fun updateButtons() {
        // Stays enabled while any item remains, including items re-added after a failed claim.
        view?.setButtonsEnabled(airdropItems.isNotEmpty())
    }

    override fun onLockerClicked() {
        view?.resetView()
    }
}
