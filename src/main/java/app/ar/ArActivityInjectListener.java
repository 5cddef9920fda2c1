/*
 * Bridges the context-available callback to injection. On the first call it casts the activity's
 * generated component to ArActivityComponent and injects the activity as an ArActivity.
 */
package app.ar;

import com.rensafen.tfc.components.home.profile.userprofile.ar.ArActivity;

import contextaware.ContextAvailableListener;

/** Injects the activity once, as soon as its context becomes available. */
public final class ArActivityInjectListener implements ContextAvailableListener {
    public final ArActivityBase activity;

    public ArActivityInjectListener(ArActivityBase activity) { this.activity = activity; }

    @Override
    public final void onContextAvailable() {
        if (!activity.injected) {
            // The flag is set before injecting, so any later callback skips injection.
            activity.injected = true;
            ((ArActivityComponent) activity.generatedComponent()).inject((ArActivity) activity);
        }
    }
}
