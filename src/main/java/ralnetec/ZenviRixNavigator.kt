/*
 * Contract for opening ZenviRixFragment on a given FragmentManager.
 */
package ralnetec

import androidx.fragment.app.FragmentManager

interface ZenviRixNavigator {
    fun show(fragmentManager: FragmentManager)
}
