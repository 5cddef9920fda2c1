/*
 * Thin wrappers over the shared activity launcher and androidx bundleOf, adding a guard for a null
 * activity.
 */
package utils

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.util.ActivityLauncher

/**
 * Starts [activityClass] with [args] as its extras; with [finishCurrent] the caller finishes.
 * Does nothing when there is no activity.
 */
fun launchActivity(activity: FragmentActivity?, activityClass: Class<*>, finishCurrent: Boolean, args: Bundle?) {
    // A null activity makes the call return without launching anything.
    activity ?: return
    ActivityLauncher.launchActivity(activity, activityClass, finishCurrent, args)
}

/** A bundle of the given key/value pairs. */
fun bundleOf(vararg pairs: Pair<String, Any?>): Bundle = androidx.core.os.bundleOf(*pairs)
