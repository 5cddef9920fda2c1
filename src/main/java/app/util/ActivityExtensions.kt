package app.util

import android.app.Activity
import android.os.Bundle

/** Starts [cls] with [args] as its extras. */
fun Activity.launchActivity(cls: Class<*>, args: Bundle?) = ActivityLauncher.launchActivity(this, cls, args)

/** A bundle of the given key/value pairs. */
fun toBundle(vararg pairs: Pair<String, Any?>) = androidx.core.os.bundleOf(*pairs)
