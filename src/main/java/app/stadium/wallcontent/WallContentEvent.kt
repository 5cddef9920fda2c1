/*
 * Describes what a wall card shows: a top-five list, a sponsor, one match action with its event
 * type, or a countdown to the next match. Every variant is Parcelable, so it can travel in
 * fragment arguments.
 */
package app.stadium.wallcontent

import android.os.Parcelable
import app.match.Match
import app.match.MatchAction
import kotlinx.parcelize.Parcelize

@Parcelize
sealed class WallContentEvent : Parcelable {
    @Parcelize
    data class WallContentTopFive(val challengeId: Long) : WallContentEvent()

    @Parcelize
    data class WallContentSponsor(val challengeId: Long) : WallContentEvent()

    @Parcelize
    data class WallContentAction(
        val eventType: Int,
        val matchAction: MatchAction
    ) :
        WallContentEvent() {
        override fun toString(): String {
            return "WallContentEvent(eventType=$eventType, matchAction=$matchAction)"
        }
    }

    @Parcelize
    data class WallContentCountDown(
        val nextMatchTime: String,
        val matches: List<Match>,
        val challengeId: Long,
        val isChallengePublishedOrActive: Boolean
    ) : WallContentEvent()
}
