/*
 * Gives view models one shared way to turn repository results into values and failures into UI
 * events. Screens observe events through eventsView. collectHelper wraps a flow of Result, shows
 * loading before it starts and hides it when it ends, passes each success value downstream, and
 * sends each failure or thrown error through handleError. handleError maps the error to an error
 * event and logs it. The connectivity check runs each time the returned flow is collected, not
 * when collectHelper is called.
 */
package app.base2

import androidx.lifecycle.ViewModel
import app.api.ApiException
import app.retrofit.ApiErrorException as HttpException
import app.platform.Logger
import app.platform.ReadyCheck
import app.repository.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

abstract class BaseViewModel(

    private val connectivity: ReadyCheck,
    private val logger: Logger

) : ViewModel() {

    // region Error handling

    internal open fun handleError(error: Throwable) {

        if (error is ApiException || error is HttpException) {
            // The status comes from the HTTP exception's response code or from the API exception's
            // own field. For example, 503 maps to the server-down event and 404 falls through to
            // the unknown one.
            val httpStatusCode = if (error is HttpException) error.response.code() else (error as ApiException).httpStatusCode
            when (httpStatusCode) {
                401 -> events.tryEmit(UiState.Error("com.rensafen.tfc.utils.Constant.Error.NOT_AUTHENTICATED"))
                406 -> events.tryEmit(UiState.Error("com.rensafen.tfc.utils.Constant.Error.SERVER_REQUIRE_APP_UPDATE"))
                502, 503 -> events.tryEmit(UiState.Error("com.rensafen.tfc.utils.Constant.Error.SERVER_DOWN_OR_MAINTENANCE"))
                else -> events.tryEmit(UiState.Error("com.rensafen.tfc.utils.Constant.Error.UNKNOWN"))
            }
        } else events.tryEmit(UiState.Error("com.rensafen.tfc.utils.Constant.Error.UNKNOWN"))

        // Logging runs after every error, whichever event was sent.
        logger.logError()

    }

    /**
     * Empty by default, so retry does nothing unless a subclass overrides it.
     */
    open fun onRetry() {
        // NOP!
    }

    // endregion

    // event handling

     internal val events = MutableSharedFlow<UiState>(replay = 0, extraBufferCapacity = 10)
     /**
      * This is the same instance as events, typed as mutable, so observers could also emit. With
      * replay 0, an event sent while no one collects is lost. While collectors lag, tryEmit drops
      * events once the 10-slot buffer is full.
      */
     val eventsView = events


    // region Logic helper

    /**
     * Helper for easier loading of data and error handling
     *
     * @param flow Flow to be collected after [onStart]
     * @param showLoading Show loading events (default true)
     * @param checkConnectivity Check internet connectivity
     *
     */
     fun <T : Any> collectHelper(
        flow: Flow<Result<T>>,
        showLoading: Boolean = true,
        checkConnectivity: Boolean = true
    ): Flow<T> =
        flow<T> {
            // With no connection, one error event is sent and the flow ends with no values and no
            // loading events.
            if (checkConnectivity && !connectivity.isReady()) {
                events.emit(UiState.Error("com.rensafen.tfc.utils.Constant.Error.CODE_NO_INTERNET"))
                return@flow
            }

            flow
                .onStart {
                    if (showLoading) events.emit(UiState.ShowLoading(true))
                }
                .onCompletion {
                    // On a thrown error this runs before catch, so both steps emit the
                    // hide-loading event.
                    println(it)
                    if (showLoading) events.emit(UiState.ShowLoading(false))
                }
                .catch {
                    handleError(it)
                    if (showLoading) events.emit(UiState.ShowLoading(false))
                }
                .collect {
                    // A Failure does not stop collection, so later items still come through.
                    when (it) {
                        is Result.Success -> emit(it.value)
                        is Result.Failure -> handleError(it.error)
                    }
                }
        }

    // endregion
}
