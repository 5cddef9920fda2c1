package wardrobe

import app.model.item.NftDto
import app.model.item.Outfit
import mv.n1_2

/**
 * Pushes fetched items and outfits into the list on the given scope.
 */
interface WardrobeDataSource {
    val scope: n1_2

    /**
     * When clear is true the items replace the current list, otherwise they are treated as
     * additions.
     */
    suspend fun updateItems(items: List<NftDto>, clear: Boolean)
    suspend fun updateOutfits(outfits: List<Outfit>)
}
