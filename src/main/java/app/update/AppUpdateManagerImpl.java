/*
 * Implements the update manager by passing info requests to a service client and launching update
 * flows through an activity. requestAppUpdateInfo returns a task that has already failed with code
 * -9 when the service has no client. Otherwise it returns the task of a completion source, which
 * goes to the client together with a request for this app's package. startUpdateFlow resolves a
 * pending intent from the info and options and starts it for a result with request code 1005.
 */
package app.update;

import android.app.Activity;
import android.content.Context;
import android.content.IntentSender;
import android.os.Handler;
import android.os.Looper;

import h1.v_2;

public final class AppUpdateManagerImpl implements AppUpdateManager {
    public final AppUpdateService serviceClient;
    public final Context context;

    public AppUpdateManagerImpl(AppUpdateService appUpdateService, Context context) {
        new Handler(Looper.getMainLooper());
        this.serviceClient = appUpdateService;
        this.context = context;
    }

    @Override
    public final v_2 requestAppUpdateInfo() {
        AppUpdateService appUpdateService = this.serviceClient;
        String packageName = this.context.getPackageName();
        if (appUpdateService.client == null) {
            AppUpdateService.logger.b("onError(%d)", -9);
            ol.a_2 error = new ol.a_2(-9);
            v_2 task = new v_2();
            // The new task is marked complete with the error under its lock, and completing it
            // twice throws; only then is it handed to task.c.
            synchronized (task.b) {
                if (task.a) {
                    throw new IllegalStateException("Task is already complete");
                }
                task.a = true;
                task.e = error;
            }
            ((vl.j_2) task.c).b(task);
            return task;
        }
        AppUpdateService.logger.d("requestUpdateInfo(%s)", packageName);
        vl.k_2 source = new vl.k_2();
        appUpdateService.client.b(new RequestUpdateInfoTask(appUpdateService, source, packageName, source, 0), source);
        return source.a;
    }

    @Override
    public final boolean startUpdateFlow(AppUpdateInfo appUpdateInfo, int updateType, Activity activity) throws IntentSender.SendIntentException {
        AppUpdateOptionsImpl options = AppUpdateOptions.forUpdateType(updateType);
        if (activity == null) {
            return false;
        }
        // Returns false without launching when there is no info, when no intent matches the
        // options, or when this info has already been launched.
        if (appUpdateInfo == null || appUpdateInfo.getPendingIntent(options) == null || appUpdateInfo.launchRequested) {
            return false;
        }
        // The flag is set before the sender starts, so it stays set even if
        // startIntentSenderForResult throws.
        appUpdateInfo.launchRequested = true;
        activity.startIntentSenderForResult(appUpdateInfo.getPendingIntent(options).getIntentSender(), 1005, null, 0, 0, 0, null);
        return true;
    }
}
