/*
 * Shows a new ZenviRixFragment holding the given items. It keeps a weak reference to the last
 * fragment shown, so the next call can dismiss that one first.
 */
package zenvirix

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import app.model.item.NftDto
import java.lang.ref.WeakReference

private const val TAG_UNLOCK_NFT_FRAGMENT = "com.rensafen.tfc.components.home.shop.zenvirix.TAG_UNLOCK_NFT_FRAGMENT"

class ZenviRixLauncherImpl : ZenviRixLauncher {

    private var fragmentRef: WeakReference<ZenviRixFragment>? = null

    override fun show(supportFragmentManager: FragmentManager, items: List<NftDto>) {
        // Dismisses the previous fragment if it is still reachable. The weak reference lets a
        // destroyed fragment be collected instead of being held here.
        fragmentRef?.get()?.dismiss()
        val f = ZenviRixFragment().apply {
            arguments = Bundle().apply {
                // The items are copied into an ArrayList because putParcelableArrayList takes one.
                putParcelableArrayList(EXTRA_KEY_SHOP_ITEMS, ArrayList(items))
            }
        }
        f.show(supportFragmentManager, TAG_UNLOCK_NFT_FRAGMENT)
        fragmentRef = WeakReference(f)
    }
}
