/*
 * Gives callers two places to run work: executeInBackground hands tasks to a SerialExecutor built
 * around the supplied ExecutorService, and mainExecutor posts tasks to a Handler bound to the main
 * Looper.
 */
package app.executor;

import android.os.Handler;
import android.os.Looper;

import concurrent.SerialExecutor;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class MainThreadExecutor implements AppUserService {
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final SerialExecutor workExecutor;
    public final Executor mainExecutor = new MainThreadExecutor.MainThreadPoster();

    public MainThreadExecutor(ExecutorService executorService) {
        this.workExecutor = new SerialExecutor(executorService);
    }

    public final void executeInBackground(Runnable runnable) {
        this.workExecutor.execute(runnable);
    }

    // Runs submitted tasks on the main thread
    private final class MainThreadPoster implements Executor {
        @Override
        public final void execute(Runnable command) {
            // Only queues the task, so it runs later on the main thread even when execute is
            // called from that thread.
            mainHandler.post(command);
        }
    }
}
