/*
 * Drives the upgrade confirmation screen from its payload. With the item at hand, it shows the
 * item at once. With only a request id, it collects the request's status and shows the item when
 * one arrives. The shown item is kept so the start button can reveal it; before an item arrives,
 * the button does nothing.
 */
package talnotor

import app.error.BaseRepositoryPresenter
import app.lorlera.LorleRaService
import app.model.item.NftDto
import app.platform.Logger
import app.platform.ReadyCheck
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * Shows the upgraded item of the payload; a payload with only the request id (from the push
 * notification) loads the item from the upgrade request's status.
 */
class UpgradePresenterImpl(
    private val payload: UpgradePayload,
    private val lorleRaService: LorleRaService,
    connectivity: ReadyCheck,
    private val logger: Logger,
    coroutineContext: CoroutineContext
) : BaseRepositoryPresenter<UpgradePresenter, UpgradeView>(connectivity, logger, coroutineContext),
    UpgradePresenter {

    private var nft: NftDto? = null

    override fun onViewReady() {
        super.onViewReady()
        when (payload) {
            is UpgradePayload.WithData -> showReady(payload.nft)
            is UpgradePayload.WithId -> {
                // Cancelling first keeps a repeated onViewReady from running two status
                // collections at once.
                collectJob?.cancel()
                view?.setLoading(true)
                collectJob = launch {
                    lorleRaService.checkBurnStatus(payload.requestId, false)
                        .catch { logger.logError() }
                        .collect { status -> status.nft?.let { showReady(it) } }
                    // Runs once the flow completes, including after an error, because catch only
                    // logs it. The spinner therefore clears even if no item came.
                    view?.setLoading(false)
                }
            }
        }
    }

    private fun showReady(nft: NftDto) {
        this.nft = nft
        view?.setLoading(false)
        view?.showUpgradeReady(nft)
    }

    override fun onUpgradeStarted() {
        nft?.let { view?.revealItem(it) }
    }

    override fun onCloseRequested() {
        view?.close()
    }
}
