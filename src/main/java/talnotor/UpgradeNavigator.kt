/*
 * Contract for opening the upgrade confirmation screen with a payload.
 */
package talnotor

import androidx.fragment.app.FragmentActivity

/**
 * Opens the upgrade confirmation screen.
 */
interface UpgradeNavigator {
    fun open(activity: FragmentActivity, payload: UpgradePayload)
}
