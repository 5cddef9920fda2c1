/*
 * Pairs an outfit name with the ids of its items.
 */
package app.model.item

data class OutfitNewDto(
    val name: String,
    val items: List<Long>
)
