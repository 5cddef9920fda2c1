package app.util

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

/**
 * Runs the upstream of a repository or service flow off the main thread.
 */
fun <T> prepareFlow(flow: Flow<T>): Flow<T> = flow.flowOn(Dispatchers.IO)
