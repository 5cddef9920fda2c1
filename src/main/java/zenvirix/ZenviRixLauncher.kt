/*
 * The entry point for showing the item list screen for the given NFT items through a fragment
 * manager.
 */
package zenvirix

import androidx.fragment.app.FragmentManager
import app.model.item.NftDto

interface ZenviRixLauncher {
    fun show(supportFragmentManager: FragmentManager, items: List<NftDto>)
}
