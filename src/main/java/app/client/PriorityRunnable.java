/*
 * Runnable with two modes set by the constructor. Wrapping a Runnable, it resets the thread to
 * default priority (0) and then runs it. Wrapping a SignInCoordinator, it reports a
 * ConnectionOutcome with code 4 to the coordinator's callbacks.
 */
package app.client;

import gmsbase.ConnectionOutcome;

public final class PriorityRunnable implements Runnable {
    public final int mode;
    public final Object task;

    public PriorityRunnable(Runnable runnable) {
        this.mode = 1;
        this.task = runnable;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                SignInCallbacks callbacks = ((SignInCoordinator) this.task).callbacks;
                ConnectionOutcome outcome = new ConnectionOutcome(4);
                ((DiscoveryPresenterApi) callbacks).handleConnectionFailure(outcome);
                return;
            default:
                android.os.Process.setThreadPriority(0);
                ((Runnable) this.task).run();
                return;
        }
    }

    public PriorityRunnable(SignInCoordinator coordinator) {
        this.mode = 0;
        this.task = coordinator;
    }
}
