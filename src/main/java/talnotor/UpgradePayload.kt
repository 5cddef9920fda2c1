/*
 * Two shapes of the screen's input. Both are parcelable so they can travel as an activity extra,
 * and @Parcelize generates their parceling code.
 */
package talnotor

import android.os.Parcelable
import app.model.item.NftDto
import kotlinx.parcelize.Parcelize

/**
 * What the upgrade confirmation screen shows: the id of an upgrade request to load, or the upgraded
 * item itself with its request id.
 */
sealed class UpgradePayload : Parcelable {

    @Parcelize
    data class WithId(val requestId: String) : UpgradePayload()

    @Parcelize
    data class WithData(val nft: NftDto, val requestId: String) : UpgradePayload()
}
