/*
 * Links the user's wallet once the screen's enter animation ends, then tells the view whether it
 * worked. A chain of flows fetches a playlist id, waits on that id's stream, and sends the id as
 * the wallet address in a preference update. walletInitialized turns true on any update emission
 * and is reported when the chain completes. An error in either of the first two steps sends an
 * event to the view, pauses, and ends that branch with no value, so finishWithResult then gets
 * false.
 */
package walletconnect

import app.error.BaseRepositoryPresenter
import app.platform.Logger
import app.platform.ReadyCheck
import app.platform.StreamRepository
import app.repository.QueryParam
import app.user2.AppUserService
import app.user2.UserApi
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch

class WalletConnectPresenter(
    private val userService: UserApi,
    private val fclHelper: StreamRepository,
    coroutineContext: CoroutineContext,
    connectivity: ReadyCheck,
    logger: Logger,
) : BaseRepositoryPresenter<WalletConnectPresenterContract, WalletConnectView>(
        connectivity = connectivity,
        logger = logger,
        coroutineContext = coroutineContext,
    ),
    WalletConnectPresenterContract {
    private var walletInitialized = false

    override fun onEnterAnimationEnd() {
        launch {
            // flatMapLatest cancels an unfinished stream or update when a newer id arrives.
            fclHelper
                .fetchPlaylist()
                .catch {
                    view?.sendEvent("Blocto.Error.AUTHENTICATION_ERROR", null)
                    // The 2000 ms pause delays completion, so the view finishes at least two
                    // seconds after the error event.
                    delay(2000)
                }.flatMapLatest { playId ->
                    fclHelper
                        .fetchStream(playId)
                        .catch {
                            view?.sendEvent("Blocto.Error.TRANSACTION_ERROR", null)
                            delay(2000)
                        }
                        // pass the id on, whatever the stream emitted
                        .map { playId }
                }.flatMapLatest { playId ->
                    userService
                        .updatePreferences(
                            QueryParam.SingleItemQuery(
                                item = AppUserService.UserWalletConnectRequest(
                                    address = playId,
                                ),
                            ),
                        )
                }
                .let { collectFlow(it) }
                .onCompletion {
                    // Runs on normal end, error or cancellation, so the view gets the flag as
                    // collection left it.
                    view?.finishWithResult(walletInitialized)
                }.collect {
                    walletInitialized = true
                }
        }
    }
}
