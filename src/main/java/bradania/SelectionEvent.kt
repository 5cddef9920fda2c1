/*
 * One item's pick or unpick for a requirement, as broadcast by the presenter.
 */
package bradania

import app.burn.ItemBurnRequirement
import app.burn.ItemToBurn

data class SelectionEvent(
    val itemToBurn: ItemToBurn,
    val itemBurnRequirement: ItemBurnRequirement,
    val isSelected: Boolean
)
