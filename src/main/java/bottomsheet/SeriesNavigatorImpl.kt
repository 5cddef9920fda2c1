/*
 * Opens the series bottom sheet for a shop item and first dismisses any sheet this instance opened
 * earlier that is still reachable.
 */
package bottomsheet

import androidx.fragment.app.FragmentManager
import java.lang.ref.WeakReference
import android.os.Bundle

class SeriesNavigatorImpl : SeriesNavigator {

    /**
     * Held weakly so a dismissed sheet can be collected. It stays null until the first show.
     */
    private var fragment: WeakReference<ShopNftSeriesFragment?>? = null

    override fun show(fragmentManager: FragmentManager, shopItemId: Long) {
        // State-loss dismissal also works after the activity has saved its state.
        fragment?.get()?.dismissAllowingStateLoss()

        val newFragment = ShopNftSeriesFragment()
        val arguments = Bundle()
        arguments.putLong(ShopNftSeriesFragment.EXTRA_KEY_ITEM_ID, shopItemId)
        newFragment.arguments = arguments

        newFragment.show(
            fragmentManager,
            ShopNftSeriesFragment.TAG
        )

        fragment = WeakReference(newFragment)
    }
}
