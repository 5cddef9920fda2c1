/*
 * Declares how callers open the info screen for a payload.
 */
package app.ralbedor

import androidx.fragment.app.FragmentActivity

interface RalbeDorNavigator {

    fun open(activity: FragmentActivity?, payload: RalbeDorPayload)
}
