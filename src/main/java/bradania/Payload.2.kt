package bradania

import android.os.Parcelable
import app.burn.ItemBurnRequirement
import kotlinx.parcelize.Parcelize

/**
 * Carries the requirements to choose items for and whether the burn is for joining.
 */
@Parcelize
data class Payload(
    val itemBurnRequirement: List<ItemBurnRequirement>,
    val isFromBurnToJoin: Boolean
) : Parcelable
