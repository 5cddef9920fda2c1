/*
 * Exposes wardrobe rows as a state flow, fed by suspend calls that map NFT lists and outfit lists.
 */
package wardrobe

import app.model.item.NftDto
import app.model.item.Outfit
import kotlinx.coroutines.flow.StateFlow

interface WardrobeDataSource {
    val uiItems: StateFlow<List<WardrobeItem>?>

    suspend fun mapItems(items: List<NftDto>?, clear: Boolean)
    suspend fun mapOutfits(outfits: List<Outfit>?)
}
