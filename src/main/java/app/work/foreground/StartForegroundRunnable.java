/*
 * Puts the service into the foreground with the stored notification and passes the foreground
 * service type only on platforms that accept it. Wrapping the call in a runnable lets it run later
 * on whichever thread executes it.
 */
package app.work.foreground;

import android.app.Notification;
import android.os.Build;

import androidx.work.impl.foreground.SystemForegroundService;

public final class StartForegroundRunnable implements Runnable {
    public final SystemForegroundService service;
    public final int foregroundServiceType;
    public final Notification notification;
    public final int notificationId;

    public StartForegroundRunnable(SystemForegroundService systemForegroundService, int i, Notification notification, int i2) {
        this.service = systemForegroundService;
        this.notificationId = i;
        this.notification = notification;
        this.foregroundServiceType = i2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = Build.VERSION.SDK_INT;
        SystemForegroundService systemForegroundService = this.service;
        // API 29 added the startForeground overload that takes a service type; on older versions
        // foregroundServiceType is not used.
        if (i >= 29) {
            systemForegroundService.startForeground(this.notificationId, this.notification, this.foregroundServiceType);
        } else {
            systemForegroundService.startForeground(this.notificationId, this.notification);
        }
    }
}
