/*
 * Callback for a task's failure, taking the exception the task ended with.
 */
package tasks;

/** Receives the exception a failed task ended with. */
public interface ErrorCallback {
    void onError(Exception exception);
}
