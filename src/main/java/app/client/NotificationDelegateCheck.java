/*
 * Sets up notification delegation for Firebase Messaging unless the shared preference
 * proxy_notification_initialized is already true. It reads the
 * firebase_messaging_notification_delegation_enabled meta-data from the app manifest. On API level
 * 29 or higher it runs NotificationDelegationSetup synchronously with that flag; on older releases
 * it only creates an already-completed task.
 */
package app.client;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;
import android.os.Build;

import com.google.firebase.messaging.FirebaseMessaging;

import messagingsupport.NotificationDelegationSetup;

import tasks.TaskSource;
import tasks.TaskUtils;

public final class NotificationDelegateCheck implements Runnable {
    public Object messaging;

    public NotificationDelegateCheck(Object obj) {
        this.messaging = obj;
    }

    @Override
    public final void run() {
        Context context = ((FirebaseMessaging) this.messaging).d;
        Context applicationContext = context.getApplicationContext();
        // Falls back to the given context when it has no application context.
        if (applicationContext == null) {
            applicationContext = context;
        }
        if (applicationContext.getSharedPreferences("com.google.firebase.messaging", 0).getBoolean("proxy_notification_initialized", false)) {
            return;
        }
        // Delegation stays enabled unless the manifest meta-data turns it off.
        boolean delegationEnabled = true;
        // A package that cannot be found leaves the flag at its default of true.
        try {
            Context applicationContext2 = context.getApplicationContext();
            PackageManager packageManager = applicationContext2.getPackageManager();
            if (packageManager != null) {
                // Flag 128 is PackageManager.GET_META_DATA, needed for metaData to be filled in.
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(applicationContext2.getPackageName(), 128);
                if (applicationInfo != null) {
                    BaseBundle metaData = applicationInfo.metaData;
                    if (metaData != null && metaData.containsKey("firebase_messaging_notification_delegation_enabled")) {
                        delegationEnabled = applicationInfo.metaData.getBoolean("firebase_messaging_notification_delegation_enabled");
                    }
                } else {
                    delegationEnabled = true;
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
        if (Build.VERSION.SDK_INT >= 29) {
            TaskSource taskSource = new TaskSource<>();
            new NotificationDelegationSetup(context, delegationEnabled, taskSource).run();
        } else {
            TaskUtils.forResult(null);
        }
    }
}
