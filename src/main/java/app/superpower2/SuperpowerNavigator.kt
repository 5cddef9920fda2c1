/*
 * Opens the superpower selection screen from an activity for a given ucId.
 */
package app.superpower2

import androidx.fragment.app.FragmentActivity

interface SuperpowerNavigator {


    fun openSelectSuperpower(activity: FragmentActivity, ucId: Long)
}
