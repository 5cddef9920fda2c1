/*
 * Bundles a body type string with an OutfitNewDto of name and item ids.
 */
package app.model.item

data class SetupOutfitDto(
    val bodyType: String,
    val outfit: OutfitNewDto
)
