package app.navigation

import android.app.Activity
import android.os.Bundle
import app.util.ActivityLauncher

/**
 * Starts [cls] with [extras]; with [playthrough] this activity finishes, so the started screen
 * takes its place.
 */
fun Activity.launchActivity(cls: Class<*>, playthrough: Boolean, extras: Bundle?) =
    ActivityLauncher.launchActivity(this, cls, playthrough, extras)
