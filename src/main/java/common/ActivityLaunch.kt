/*
 * One call that builds, fires and optionally follows up an explicit activity intent.
 */
package common

import android.app.Activity
import android.content.Intent
import android.os.Bundle

/**
 * Starts [cls] with the intent [flags] added, [extras] as its extras and [options] as its start
 * options; with [clearTask] it becomes the only activity of a new task, with [finish] the caller
 * finishes.
 */
fun launchActivity(
    activity: Activity,
    cls: Class<*>,
    finish: Boolean,
    clearTask: Boolean,
    flags: Array<Int>,
    extras: Bundle?,
    options: Bundle?
) {
    val intent = Intent(activity, cls)
    flags.forEach { intent.addFlags(it) }
    if (clearTask) {
        // CLEAR_TASK takes effect only together with NEW_TASK, so both are added on top of the
        // caller's flags.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
    }
    extras?.let { intent.putExtras(it) }
    activity.startActivity(intent, options)
    // Runs after startActivity, so the launch is requested before the caller closes.
    if (finish) {
        activity.finish()
    }
}
