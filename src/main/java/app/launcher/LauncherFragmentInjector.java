/*
 * Declares the one member-injection method that fills LauncherFragment's injected fields.
 */
package app.launcher;

import launcher.LauncherFragment;

/**
 * Injects the fields of the launcher fragment.
 */
public interface LauncherFragmentInjector {
    void injectFragment(LauncherFragment fragment);
}
