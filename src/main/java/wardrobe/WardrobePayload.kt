/*
 * Parcelable variants of the payload the navigator puts in the launch bundle: an item for the
 * current user, another user's id, a body type with items, or nothing.
 */
package wardrobe

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import app.model.item.NftDto

sealed class WardrobePayload : Parcelable {
    @Parcelize
    data class CurrentUserWearItem(val NFTDto: NftDto) : WardrobePayload()

    @Parcelize
    data class AnotherUser(val userId: Long) : WardrobePayload()

    @Parcelize
    data class UserSetup(
        val bodyType: String,
        val items: List<NftDto>
    ) : WardrobePayload()

    @Parcelize
    object EmptyPayload : WardrobePayload()
}
