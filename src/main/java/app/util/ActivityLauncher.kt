package app.util

import android.app.Activity
import android.content.Intent

/**
 * The app's navigation helpers.
 */
object ActivityLauncher {

    private const val LAUNCHER_ACTIVITY = "com.rensafen.tfc.components.launcher.LauncherActivity"

    /**
     * Restarts the launcher with the status code (401: session gone, 406: app update required) as
     * its "CODE" extra, on top of a cleared task.
     */
    fun handleStatusCode(activity: Activity, code: Int) {
        val intent = Intent().setClassName(activity, LAUNCHER_ACTIVITY)
        intent.putExtra("CODE", code)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        activity.startActivity(intent)
    }
}
