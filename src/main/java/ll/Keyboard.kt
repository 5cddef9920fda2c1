package ll

import android.app.Activity
import android.view.View
import app.util.ActivityLauncher

/** Focuses the view and shows the soft keyboard for it. */
fun Activity.showKeyboard(view: View) = ActivityLauncher.showKeyboard(this, view)

/** Hides the soft keyboard of the focused view. */
fun Activity.hideKeyboard() = ActivityLauncher.hideKeyboard(this)
