/*
 * Bus contract: a non-suspending emit that reports success, and a shared flow for collectors.
 */
package app.event

import kotlinx.coroutines.flow.SharedFlow

public interface EventChannel<T> {
  public fun tryEmit(data: T): Boolean
  public fun getEvents(): SharedFlow<T>
}
