/*
 * Helpers that start activities without crashing when no app handles the intent, including this
 * app's own settings page.
 */
package util

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.provider.Settings

/**
 * Starts [intent]; does nothing when no app can handle it.
 */
fun Activity.startActivitySafely(intent: Intent) {
    try {
        startActivity(intent)
    } catch (ignored: ActivityNotFoundException) {
    }
}

/**
 * Opens the system settings page of this app.
 */
fun Activity.openAppSettings() {
    // A package URI carrying this app's package name selects its own details page.
    startActivitySafely(
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null))
    )
}
