/*
 * Opens the burn dialog for a payload within a given activity.
 */
package bradania

import androidx.fragment.app.FragmentActivity

interface BurnDialogNavigator {
    fun showDialog(
        fragmentActivity: FragmentActivity,
        payload: Payload
    )
}
