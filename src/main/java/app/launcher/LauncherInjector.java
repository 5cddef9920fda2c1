/*
 * Declares the one member-injection method that fills LauncherActivity's injected fields.
 */
package app.launcher;

import com.rensafen.tfc.components.launcher.LauncherActivity;

/**
 * Injects the fields of the launcher activity.
 */
public interface LauncherInjector {
    void injectLauncherActivity(LauncherActivity activity);
}
