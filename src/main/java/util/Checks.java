/*
 * Forwards state checks to Hilt's Preconditions, so a failed check behaves exactly as Hilt's does.
 */
package util;

import dagger.hilt.internal.Preconditions;

/** The state checks of the Hilt fragment bases (Hilt's Preconditions). */
public final class Checks {
    private Checks() {
    }

    public static void checkState(boolean expression, String errorMessage) {
        Preconditions.checkState(expression, errorMessage);
    }
}
