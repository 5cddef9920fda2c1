/*
 * Runnable that settles a ConstraintTrackingWorker's result future under the worker's lock. It
 * sets either a Retry result or the inner future supplied at construction.
 */
package work;

import androidx.work.ListenableWorker;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import bm.f_2;

public final class ConstraintWorkerRunnable implements Runnable {
    public final f_2 future;
    public final ConstraintTrackingWorker worker;

    public ConstraintWorkerRunnable(ConstraintTrackingWorker constraintTrackingWorker, f_2 innerFuture) {
        this.worker = constraintTrackingWorker;
        this.future = innerFuture;
    }

    @Override
    public final void run() {
        // Holding mLock keeps the unmet-constraints flag from changing between reading it and
        // updating the future.
        synchronized (this.worker.mLock) {
            if (this.worker.mAreConstraintsUnmet) {
                // Constraints no longer hold: ask for a retry instead of the inner result
                this.worker.mFuture.set(new ListenableWorker.Result.Retry());
            } else {
                this.worker.mFuture.setFuture(this.future);
            }
        }
    }
}
