package app.navigation

import android.app.Activity
import android.os.Bundle
import app.util.ActivityLauncher

/** Starts [destinationActivity] from this activity with [arguments] as its extras. */
fun Activity.launchActivity(destinationActivity: Class<*>, arguments: Bundle? = null) =
    ActivityLauncher.launchActivity(this, destinationActivity, bundle = arguments)
