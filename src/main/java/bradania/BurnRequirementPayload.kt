/*
 * Parcelize supplies the Parcelable code, so the payload can be put in a Bundle; the aliases below
 * give it and the list fragment shorter names.
 */
package bradania

import android.os.Parcelable
import app.burn.ItemBurnRequirement
import kotlinx.parcelize.Parcelize

/** One page of the burn selection: its requirement and whether the burn is to join a challenge. */
@Parcelize
data class BurnRequirementPayload(
    val requirement: ItemBurnRequirement,
    val burnToJoin: Boolean
) : Parcelable

typealias BurnPayload = BurnRequirementPayload

/** The page listing the owned items for one requirement. */
typealias BradaNiaFragment = BradaNiaListFragment
