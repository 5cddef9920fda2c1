/*
 * A single-method hook that opens the burner screen with a BurnerPayload.
 */
package bradania

import androidx.fragment.app.FragmentActivity

fun interface BurnerNavigator {

    fun navigate(
            activity: FragmentActivity,
            payload: BurnerPayload
    )
}
