/*
 * One captured object is used in three ways. accept hands it as an Exception to an ErrorHub
 * listener, apply treats it as a JobSource to settle from a finished job, and invoke ignores it
 * and only checks the listener type.
 */
package app.components;

import work.WorkExecutors;

import java.util.Objects;
import java.util.concurrent.ExecutorService;

public final class TaskExceptionHandler implements events.ListenerList.Event, events.ValueConsumer, tasks.JobStep {
    public final Object exception;

    public TaskExceptionHandler(Object exception) {
        this.exception = exception;
    }

    @Override
    public final void accept(Object listener) {
        Exception ex = (Exception) this.exception;
        errors.ErrorHub.Listener l = (errors.ErrorHub.Listener) listener;
        l.onError(ex);
    }

    @Override
    public final void invoke(Object listener) {
        // Only the listener's type is checked here.
        EventListener l = (EventListener) listener;
    }

    @Override
    public final Object apply(tasks.Job task) {
        tasks.JobSource source = (tasks.JobSource) exception;
        ExecutorService executor = WorkExecutors.executor;
        // On success the job's result is copied. On failure requireNonNull ensures setError never
        // receives null, throwing NullPointerException instead. Either way apply returns null.
        if (task.isSuccessful()) {
            source.setResult(task.getResult());
        } else {
            Exception error = task.getError();
            Objects.requireNonNull(error);
            source.setError(error);
        }
        return null;
    }
}
