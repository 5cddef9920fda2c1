package app.drop

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import vo.b_2

/**
 * The number of bags is serialized under the key "number_of_bags".
 */
@Parcelize
data class ScarcityPerBag(
    val scarcity: Scarcity?,
    @b_2("number_of_bags")
    val numberOfBags: Int
) : Parcelable
