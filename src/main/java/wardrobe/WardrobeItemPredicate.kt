/*
 * Wraps any WardrobeItem lambda as a named predicate type and delegates each call to it unchanged.
 */
package wardrobe

class WardrobeItemPredicate(private val predicate: (WardrobeItem) -> Boolean) :
    (WardrobeItem) -> Boolean {
    override operator fun invoke(wardrobeItem: WardrobeItem) = predicate(wardrobeItem)
}
