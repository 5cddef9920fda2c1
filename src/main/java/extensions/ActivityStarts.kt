package extensions

import android.app.Activity
import android.os.Bundle
import app.util.ActivityLauncher

/** Starts [cls] with [extras]; with [finish] this activity finishes. */
fun Activity.startActivity(cls: Class<*>, finish: Boolean, extras: Bundle?) =
    ActivityLauncher.launchActivity(this, cls, finish, extras)
