/*
 * Defers a notify call on the foreground service's notification manager until the runnable
 * executes. Reusing an id replaces the earlier notification that has the same id.
 */
package app.work.foreground;

import android.app.Notification;

import androidx.work.impl.foreground.SystemForegroundService;

public final class NotifyForegroundRunnable implements Runnable {
    public final SystemForegroundService service;
    public final Notification notification;
    public final int notificationId;

    public NotifyForegroundRunnable(SystemForegroundService systemForegroundService, int i, Notification notification) {
        this.service = systemForegroundService;
        this.notificationId = i;
        this.notification = notification;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.service.mNotificationManager.notify(this.notificationId, this.notification);
    }
}
