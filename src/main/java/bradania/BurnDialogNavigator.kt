package bradania

import androidx.fragment.app.z_2

/**
 * Opens the burn dialog from the given activity with its parameters.
 */
interface BurnDialogNavigator {
    fun showDialog(
        fragmentActivity: z_2,
        payload: BurnDialogParams
    )
}
