// Stand-in for ARCore's com.google.ar.core.ArCoreApk (Google Play Services for AR, native code that cannot run on the
// JVM): only the members the app calls. The session has no camera and finds no planes.
package com.google.ar.core;

import android.app.Activity;

public class ArCoreApk {
    public enum InstallStatus { INSTALLED, INSTALL_REQUESTED }

    private static final ArCoreApk INSTANCE = new ArCoreApk();

    public static ArCoreApk getInstance() { return INSTANCE; }

    public InstallStatus requestInstall(Activity activity, boolean userRequestedInstall) {
        // Always installed; ARCore may return INSTALL_REQUESTED and start the install.
        return InstallStatus.INSTALLED;
    }
}
