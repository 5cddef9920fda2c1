/*
 * Predicate that matches NftItem entries by comparing the wrapped item's id with the target's id;
 * every other kind of WardrobeItem gives false.
 */
package wardrobe

import app.model.item.NftDto

private class MatchesCategoryPredicate(private val target: NftDto) : (WardrobeItem) -> Boolean {

    override fun invoke(item: WardrobeItem): Boolean =
        item is WardrobeItem.NftItem && item.item.id == target.id
}
