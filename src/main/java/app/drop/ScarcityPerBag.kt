/*
 * Parcelable value pairing an optional scarcity with a bag count, which is read from the JSON
 * field "number_of_bags".
 */
package app.drop

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

@Parcelize
data class ScarcityPerBag(
    val scarcity: Scarcity?,
    @SerializedName("number_of_bags")
    val numberOfBags: Int
) : Parcelable
