/*
 * Each call shows a new ZenviRixFragment under a fixed tag and keeps it only weakly. Before that,
 * it calls K7 on the previous fragment if that fragment is still reachable.
 */
package ralnetec

import androidx.fragment.app.FragmentManager
import java.lang.ref.WeakReference

class ZenviRixNavigatorImpl : ZenviRixNavigator {
    private var fragment: WeakReference<ZenviRixFragment>? = null
    override fun show(fragmentManager: FragmentManager) {
        fragment?.get()?.K7()
        fragment = WeakReference(ZenviRixFragment().apply {
            show(
                fragmentManager,
                "com.rensafen.tfc.components.home.shop.zenvirix.TAG_UNLOCK_NFT_FRAGMENT"
            )
        })
    }
}
