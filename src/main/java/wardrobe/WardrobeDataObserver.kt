package wardrobe

import app.model.item.Outfit
import kotlinx.coroutines.flow.StateFlow

/**
 * Supplies the outfit stream and receives lists to render.
 */
interface WardrobeDataObserver {
    fun getOutfitsFlow(): StateFlow<List<Outfit>>
    fun showOutfits(outfits: List<Outfit>)
    fun showItems(subCategory: List<WardrobeItem>)
}
