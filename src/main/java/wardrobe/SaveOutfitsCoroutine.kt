/*
 * Reloads categories and stores the list, shows it only once outfits are loaded, then leaves
 * selection mode.
 */
package wardrobe

import app.model.item.Outfit

suspend fun WardrobePresenter.saveOutfitsCoroutine(list: List<Outfit>) {
    loadCategories()
    outfits = list
    if (outfitsLoaded) {
        view?.showOutfits(outfits, currentOutfit)
    }
    view?.setSelectionMode(false)
}
