package app.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle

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

    /**
     * Starts [cls] with [bundle] as its extras and [options] as its start options; with
     * [clearTask] it becomes the only activity of a new task, with [finish] the caller finishes.
     */
    fun launchActivity(
        activity: Activity,
        cls: Class<*>,
        finish: Boolean = false,
        clearTask: Boolean = false,
        bundle: Bundle? = null,
        options: Bundle? = null
    ) {
        val intent = Intent(activity, cls)
        if (clearTask) {
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        startWith(activity, intent, finish, bundle, options)
    }

    fun launchActivity(activity: Activity, cls: Class<*>, bundle: Bundle?) =
        launchActivity(activity, cls, false, false, bundle, null)

    fun launchActivity(activity: Activity, cls: Class<*>, finish: Boolean, extras: Bundle?) =
        launchActivity(activity, cls, finish, false, extras, null)

    /**
     * Starts [cls] with [extras] and [options]; with [finish] the caller finishes.
     */
    fun openActivity(
        activity: Activity,
        cls: Class<*>,
        finish: Boolean = false,
        extras: Bundle? = null,
        options: Bundle? = null
    ) = startWith(activity, Intent(activity, cls), finish, extras, options)

    /**
     * Same as the other openActivity, for an activity given by its class name.
     */
    fun openActivity(
        activity: Activity,
        className: String,
        finish: Boolean = false,
        extras: Bundle? = null,
        options: Bundle? = null
    ) = startWith(activity, Intent().setClassName(activity, className), finish, extras, options)

    /**
     * Opens [url] in the browser.
     */
    fun openUrl(context: Context, url: String) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    private fun startWith(activity: Activity, intent: Intent, finish: Boolean, extras: Bundle?, options: Bundle?) {
        extras?.let { intent.putExtras(it) }
        activity.startActivity(intent, options)
        if (finish) {
            activity.finish()
        }
    }
}
