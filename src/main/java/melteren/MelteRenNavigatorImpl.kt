/*
 * Each call shows a new MelteRenFragment under a fixed tag, after first dismissing the fragment
 * from the previous call if it is still reachable. The weak reference keeps this navigator from
 * holding a closed fragment in memory.
 */
package melteren

import androidx.fragment.app.FragmentManager
import java.lang.ref.WeakReference

class MelteRenNavigatorImpl : MelteRenNavigator {
    private var fragment: WeakReference<MelteRenFragment>? = null
    override fun show(fragmentManager: FragmentManager) {
        fragment?.get()?.dismiss()
        fragment = WeakReference(MelteRenFragment().apply {
            show(
                fragmentManager,
                "com.rensafen.tfc.components.home.profile.wardrobe.melteren.MelteRenNavigator.TAG_ADD_OUTFIT_FRAGMENT"
            )
        })
    }
}
