/*
 * Context-available callback that injects the launcher activity once, through the activity's own
 * component.
 */
package launcher;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.launcher.LauncherInjector;

import com.rensafen.tfc.components.launcher.LauncherActivity;

/**
 * Injects the launcher activity when its context becomes available.
 */
public final class LauncherActivityInjectListener implements OnContextAvailableListener {

    /**
     * The activity whose flag and component this listener uses; the cast below requires it to be a
     * LauncherActivity.
     */
    public final InjectableLauncherActivity activity;

    public LauncherActivityInjectListener(InjectableLauncherActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // Checks and sets the activity's flag, so a repeated callback never injects twice.
        if (!activity.injected) {
            // The flag is set before injecting, so an injection that throws is not attempted
            // again.
            activity.injected = true;
            ((LauncherInjector) activity.generatedComponent()).injectLauncherActivity((LauncherActivity) activity);
        }
    }
}
