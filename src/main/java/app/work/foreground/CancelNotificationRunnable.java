/*
 * Holds a service and a notification id so that cancelling the notification can be posted and run
 * later on whichever thread executes it.
 */
package app.work.foreground;

import androidx.work.impl.foreground.SystemForegroundService;

public final class CancelNotificationRunnable implements Runnable {
    public final int id;
    public final SystemForegroundService service;

    public CancelNotificationRunnable(SystemForegroundService systemForegroundService, int i) {
        this.service = systemForegroundService;
        this.id = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.service.mNotificationManager.cancel(this.id);
    }
}
