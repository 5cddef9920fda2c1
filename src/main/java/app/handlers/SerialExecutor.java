/*
 * Runs submitted tasks one at a time in submission order on the wrapped executor; active is the
 * running task, null when idle.
 */
package app.handlers;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public final class SerialExecutor implements Executor {

    public final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
    public final Executor executor;
    public Runnable active;

    public SerialExecutor(Executor executor) {
        this.executor = executor;
    }

    public final synchronized void scheduleNext() {
        Runnable r = tasks.poll();
        active = r;
        if (r != null) {
            executor.execute(r);
        }
    }

    @Override
    public final synchronized void execute(final Runnable command) {
        tasks.offer(new Runnable() {
            @Override
            public void run() {
                try {
                    command.run();
                } finally {
                    // In finally, so a task that throws still hands over to the next.
                    scheduleNext();
                }
            }
        });
        // Only an idle executor starts the chain.
        if (active == null) {
            scheduleNext();
        }
    }
}
