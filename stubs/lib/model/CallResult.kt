// Stand-in for the result type of the Blocto FCL Android SDK (com.portto.fcl.model), which is not
// served: the outcome of an FCL call, its value or the error it failed with.
package model

sealed class CallResult<out T> {
    class Success<out T>(val value: T) : CallResult<T>()

    class Failure(val error: Throwable) : CallResult<Nothing>()
}
