/*
 * Pairs an outfit id with the ids of its items.
 */
package app.model.item

data class OutfitDto(
    val id: Long,
    val items: List<Long>
)
