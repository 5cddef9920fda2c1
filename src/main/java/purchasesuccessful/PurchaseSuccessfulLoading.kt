package purchasesuccessful

import app.error.BaseRepositoryPresenter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

/** The values [source] finds, with the presenter's loading state and error handling. */
fun <T : Any> BaseRepositoryPresenter<*, *>.loadFlow(source: Flow<T?>): Flow<T> = collectFlow(source).filterNotNull()
