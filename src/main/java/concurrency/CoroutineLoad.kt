package concurrency

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Starts a load in this scope and returns its job, so the caller can cancel it.
 */
fun CoroutineScope.coroutineLoad(block: suspend CoroutineScope.() -> Unit): Job = launch(block = block)
