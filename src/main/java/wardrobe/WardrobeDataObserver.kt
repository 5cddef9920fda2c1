package wardrobe

import app.model.item.Outfit
import mv.n1_2

/**
 * Supplies the outfit stream and receives lists to render.
 */
interface WardrobeDataObserver {
    fun getOutfitsFlow(): n1_2<List<Outfit>>
    fun showOutfits(outfits: List<Outfit>)
    fun showItems(subCategory: List<WardrobeUiItem>)
}
