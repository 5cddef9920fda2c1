/*
 * Resets the season spinner to its first entry when run.
 */
package tasks;

import android.widget.Spinner;

import app.ui.binding.LandingBinding;

/**
 * Posted by the performance header after the season list was refilled for a new competition: it
 * moves the season spinner back to the first season (kind 1; extra is the posting holder).
 */
public final class SpinnerRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object extra;

    public SpinnerRunnable(Object target, int kind, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void run() {
        // The target must be the LandingBinding of the spinner layout, or the cast throws.
        // Position 0 is the first season in the list.
        LandingBinding binding = (LandingBinding) this.target;
        // In the spinner layout the season spinner stands in textScoreHome.
        ((Spinner) binding.textScoreHome).setSelection(0);
    }
}
