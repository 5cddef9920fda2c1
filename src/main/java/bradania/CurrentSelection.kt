/*
 * Holds a chosen burn requirement and the items picked for it.
 */
package bradania

import app.burn.ItemBurnRequirement
import app.burn.ItemToBurn

data class CurrentSelection(
    val itemBurnRequirement: ItemBurnRequirement? = null,
    val lorleRa: MutableList<ItemToBurn> = arrayListOf()
)
