/*
 * Wraps one suspending call with the view's loading indicator, a connectivity check and error
 * routing; the caller supplies only the loader and the two handlers.
 */
package app.error

import kotlinx.coroutines.CancellationException

/**
 * Runs one suspending request: its answer goes to [resultHandler], a failure to [errorHandler]. With
 * [showLoader] the view shows loading until the answer is in. Offline, nothing is requested.
 */
suspend fun <T> BaseRepositoryPresenter<*, *>.executeRequest(
    loader: suspend () -> T,
    resultHandler: suspend (T) -> Unit,
    errorHandler: suspend (Throwable) -> Unit,
    showLoader: Boolean = true
) {
    if (showLoader) view?.setLoading(true)
    if (!checkConnectivity()) {
        // Loading is turned off even when showLoader is false, and neither handler runs.
        view?.setLoading(false)
        return
    }
    val result = try {
        loader()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        if (showLoader) view?.setLoading(false)
        errorHandler(e)
        return
    }
    if (showLoader) view?.setLoading(false)
    resultHandler(result)
}
