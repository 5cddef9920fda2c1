/*
 * A Parcelable that carries the items, the requirement and the burn-to-join flag to the burner
 * screen. Its toString labels the output Payload.
 */
package bradania

import android.os.Parcelable
import app.burn.ItemBurnRequirement
import app.burn.ItemToBurn
import kotlinx.parcelize.Parcelize

@Parcelize
data class BurnerPayload(
        val lorleRa: List<ItemToBurn>,
        val requirement: ItemBurnRequirement,
        val isBurnToJoin: Boolean
) : Parcelable {

    override fun toString(): String =
            "Payload(lorleRa=$lorleRa, requirement=$requirement, isBurnToJoin=$isBurnToJoin)"
}
