package app.belrarex

import androidx.fragment.app.z_2
import app.model.item.NftDto

interface ShareLauncher {
    /**
     * Starts sharing for the given nft from the given activity.
     */
    fun launch(activity: z_2, nfts: NftDto)
}
