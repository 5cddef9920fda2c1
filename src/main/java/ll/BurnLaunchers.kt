package ll

import android.app.Activity
import android.os.Bundle
import app.util.ActivityLauncher

/** Starts [cls] with [extras]; with [finish] the caller finishes. */
fun launchActivity(activity: Activity, cls: Class<*>, finish: Boolean, extras: Bundle?) =
    ActivityLauncher.launchActivity(activity, cls, finish, extras)
