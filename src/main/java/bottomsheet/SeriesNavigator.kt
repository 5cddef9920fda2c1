/*
 * Contract for opening the series picker for one shop item id.
 */
package bottomsheet

import androidx.fragment.app.FragmentManager

interface SeriesNavigator {
    fun show(fragmentManager: FragmentManager, shopItemId: Long)
}
