package app.scheduling;

import java.util.HashMap;

import v4.Logger;
import w4.Clock;

/**
 * Keeps the scheduler and clock used for delayed work, plus a map for its pending entries.
 */
public final class DelayedWorkTracker {

    public static final String d =
            Logger.tagWithPrefix("DelayedWorkTracker");

    public final Scheduler a;

    public final HashMap c;

    public final Clock b;

    /**
     * The map starts empty; the scheduler and clock are kept as given, without null checks.
     */
    public DelayedWorkTracker(final Scheduler scheduler, final Clock clock) {
        this.a = scheduler;
        this.b = clock;
        c = new HashMap();
    }

}
