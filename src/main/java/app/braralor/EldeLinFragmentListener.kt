/*
 * Callback that hands back the hosting activity and whether the shop succeeded.
 */
package app.braralor

import androidx.fragment.app.FragmentActivity

interface EldeLinFragmentListener {

    fun onResult(activity: FragmentActivity, success: Boolean)
}
