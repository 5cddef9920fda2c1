/*
 * Logs a "Scheduling work" message with workSpec.a filled into its %s, then passes the whole
 * WorkSpec to a on the scheduler stored in the tracker's a field.
 */
package app.scheduling;

import e5.WorkSpec;

import v4.Logger;

/**
 * Hands a {@link WorkSpec} to the scheduler held by a {@link DelayedWorkTracker}.
 */
public final class ScheduleWorkRunnable implements Runnable {

    public final DelayedWorkTracker tracker;
    public final WorkSpec workSpec;

    public ScheduleWorkRunnable(final DelayedWorkTracker tracker,
                         final WorkSpec workSpec) {
        this.tracker = tracker;
        this.workSpec = workSpec;
    }

    @Override
    public final void run() {
        Logger.get()
                .a(DelayedWorkTracker.d, String.format("Scheduling work %s", workSpec.a));
        tracker.a.a(workSpec);
    }
}
