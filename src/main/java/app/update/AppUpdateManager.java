/*
 * Declares the update contract: fetch update info as an asynchronous task, then launch an update
 * flow from an activity.
 */
package app.update;

import android.app.Activity;
import android.content.IntentSender;

import h1.v_2;

public interface AppUpdateManager {
    v_2 requestAppUpdateInfo();

    boolean startUpdateFlow(AppUpdateInfo appUpdateInfo, int updateType, Activity activity) throws IntentSender.SendIntentException;
}
