/*
 * Runs a burn of the payload's items: it opens a burn request, signs each non-final status through
 * the stream repository, then follows the burn status until that flow ends and closes the view.
 * The latest status is kept in latestResult. Request statuses and checked statuses both write it,
 * and completion and upgrade-finished events read it.
 */
package bradania

import app.burn.BurnStatus
import app.error.BaseRepositoryPresenter
import app.event.ChallengeEventBus2
import app.lorlera.LorleRaService
import app.platform.Logger
import app.platform.ReadyCheck
import app.platform.StreamRepository
import talnotor.UpgradePayload
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class BurnerPresenter2(
    private val payload: BurnPayload2,
    private val lorleRaService: LorleRaService,
    private val fclHelper: StreamRepository,
    private val logger: Logger,
    main: CoroutineContext,
    connectivity: ReadyCheck,
): BaseRepositoryPresenter<BurnerPresenter, BurnerView>(connectivity, logger, main), BurnerPresenter {

    /**
     * Null until the first status arrives, then holds whichever status either the request flow or
     * the status check emitted last.
     */
    private var latestResult: BurnStatus? = null

    private fun <T> Flow<T>.collectWithLoading(): Flow<T> = collectFlow(this)

    override fun onEnterAnimationEnd() {
        view?.setPriceLabel(payload.isBurnToJoin, false)
        setLoading(false)
    }

    override fun launchBurningProcess() {
        setLoading(false)

        launch {
            lorleRaService.createRequest(
                payload.requirement.getRequirementId(),
                ArrayList(payload.lorleRa.map { it.nft.id }),
                payload.isBurnToJoin
            )
                .onEach {
                    // Stored before filtering, so a status dropped by isFinal still becomes
                    // latestResult.
                    latestResult = it
                }
                .filter { !isFinal(it) }
                .flatMapLatest { finalResult ->
                    fclHelper.buildRequest(
                        finalResult.id,
                        payload.lorleRa.map { it.nft.flowId }
                    )
                        .map { finalResult }
                        .catch {
                            // Signing failed: cancel the pending burn request, then rethrow
                            lorleRaService.cancelBurnRequest(
                                finalResult.id,
                                payload.isBurnToJoin
                            ).catch { logger.log("Cancelling burn request ${finalResult.id} failed") }.first()
                            logger.log("Burn request ${finalResult.id} cancelled")
                            // The signing error is rethrown after the cancel attempt, so it keeps
                            // propagating instead of being turned into a status.
                            throw it
                        }
                }
                .flatMapLatest { result ->
                    setLoading(true)
                    // flatMapLatest means a newer signed status cancels the status check started
                    // for an earlier one.
                    view?.setPriceLabel(payload.isBurnToJoin, true)
                    // Errors from the status check are logged and not rethrown, so that inner flow
                    // simply ends without emitting more.
                    lorleRaService.checkBurnStatus(result.id, payload.isBurnToJoin)
                        .catch { logger.logError() }
                }
                .collectWithLoading()
                .onCompletion {
                    // onCompletion runs after normal or failed completion, and waits 2000 ms
                    // before choosing what to show.
                    delay(2000)
                    // The upgrade confirmation is offered only for non-burn-to-join burns whose
                    // last status carries an nft, and the view closes in every case.
                    if (!payload.isBurnToJoin) {
                        latestResult?.let { burnResponse ->
                            burnResponse.nft?.let { nftItem ->
                                view?.showUpgradeConfirmation(
                                    UpgradePayload.WithData(
                                        nftItem,
                                        burnResponse.id
                                    )
                                )
                            }
                        }
                    }
                    view?.close()
                }
                .collect {
                    latestResult = it
                    if (isFinal(it)) {
                        logger.log("Burn finished")
                    }
                    view?.setBurnButtonEnabled(true)

                    logger.log(it.toString())
                }
        }
    }

    override fun onButtonClicked() {
        view?.close()
    }

    /**
     * One flag drives both calls: true enables the burn button and dims the info, while false
     * disables the button and undims the info.
     */
    fun setLoading(isLoading: Boolean) {
        view?.setBurnButtonEnabled(isLoading)
        view?.setInfoDimmed(isLoading)
    }

    override fun handleUpgradeFinishedEvent(upgradeFinishedEvent: ChallengeEventBus2.ChallengeEvent.UpgradeFinishedEvent): Boolean {
        val result = latestResult
        // Only the last stored status is compared. For example, a latestResult id of 7 with an
        // event requestId of 7 gives true, while any other id, or no status yet, gives false.
        return result != null && result.id == upgradeFinishedEvent.requestId
    }
}
