/*
 * Predicate that matches OutfitItem entries by comparing the wrapped outfit's id with the target's
 * id; every other kind of WardrobeItem gives false.
 */
package wardrobe

import app.model.item.Outfit

private class MatchesUiItemPredicate(private val target: Outfit) : (WardrobeItem) -> Boolean {

    override fun invoke(item: WardrobeItem): Boolean =
        item is WardrobeItem.OutfitItem && item.outfit.id == target.id
}
