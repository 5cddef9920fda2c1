/*
 * Starts sharing an item from the given activity.
 */
package app.belrarex

import androidx.fragment.app.FragmentActivity
import app.model.item.NftDto

interface ShareLauncher {
    fun launch(activity: FragmentActivity, nfts: NftDto)
}
