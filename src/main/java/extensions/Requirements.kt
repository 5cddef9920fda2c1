package extensions

import app.burn.ItemBurnRequirement
import app.util.isBurn

/** The requirement asks for cards (items) to be burned to join. */
fun ItemBurnRequirement.isCardRequirement(): Boolean = isBurn
