/*
 * Two parcelable singleton payloads that select which info text the fragment shows.
 */
package app.ralbedor

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
sealed class RalbeDorPayload : Parcelable {
    @Parcelize object BurnToJoinPayload : RalbeDorPayload()
    @Parcelize object UpgradeRoomPayload : RalbeDorPayload()
}
