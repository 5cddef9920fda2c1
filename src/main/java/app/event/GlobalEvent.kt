/*
 * Lists the kinds of app-wide event as one sealed type, so a when expression over GlobalEvent can
 * cover every case without an else branch. Most cases wrap a payload of another type (ShopEvent,
 * DropEvent, MatchAction, User, SelectionEvent, CompetitionEvent.Cleared). PassiveEvent,
 * NoopEvent, ResetEvent and FollowEvent carry no data and exist as single shared instances.
 * GlobalFCMEvent is the one case set up for Gson, with JSON names on its two required keys.
 */
package app.event

import app.match.MatchAction
import app.user3.User
import bradania.SelectionEvent
import com.google.gson.annotations.SerializedName

sealed class GlobalEvent {

    data class PlayerSelectionEvent(
        val textToDisplay: String,
        val isError: Boolean
    ) : GlobalEvent()

    data class ShopGlobalEvent(
        val shopEvent: ShopEvent
    ) : GlobalEvent()

    data class DiscoveryEvent(
        val discoveryEventPayload: CompetitionEvent.Cleared,
    ) : GlobalEvent()

    data class WardrobeEvent(
        val newOutfitName: String
    ) : GlobalEvent()

    data class BagOpeningGlobalEvent(
        val event: DropEvent
    ) : GlobalEvent()

    data class BradaNiaSelectionEvent(
        val selectionEvent: SelectionEvent
    ) : GlobalEvent()

    data class AuthEvent(
        val user: User
    ) : GlobalEvent()

    data class LiveMatchGlobalEvent(
        val matchAction: MatchAction
    ) : GlobalEvent()

    /**
     * As an object, each no-data case is one instance, so every reference to it compares equal by
     * identity.
     */
    object PassiveEvent : GlobalEvent()

    object NoopEvent : GlobalEvent()
    object ResetEvent : GlobalEvent()

    /**
     * Only titleKey and BodyKey lack defaults; entityId defaults to -1L and the remaining fields
     * to null.
     */
    data class GlobalFCMEvent(
        @SerializedName("title-key")
        val titleKey: String,
        @SerializedName("body-key")
        val BodyKey: String,
        val scope: String? = null,
        private val timestamp: String? = null,
        var entityId: Long = -1L,
        var entityName: String? = null,
        var imageUrl: String? = null,
        var status: String? = null
    ) : GlobalEvent()
    {
        override fun toString(): String = "GlobalFCMEvent(titleKey=$titleKey, " +
                "BodyKey=$BodyKey, scope=$scope, timestamp=$timestamp, " +
                "entityId=$entityId, entityName=$entityName, imageUrl=$imageUrl, " +
                "status=$status)"


        /**
         * Folds the eight fields in constructor order as result = 31 * result + hash, with a null
         * field adding 0, so two events that pass equals always give the same hash.
         */
        override fun hashCode(): Int {
            var result = titleKey.hashCode()
            result = 31 * result + BodyKey.hashCode()
            result = 31 * result + (scope?.hashCode() ?: 0)
            result = 31 * result + (timestamp?.hashCode() ?: 0)
            result = 31 * result + entityId.hashCode()
            result = 31 * result + (entityName?.hashCode() ?: 0)
            result = 31 * result + (imageUrl?.hashCode() ?: 0)
            result = 31 * result + (status?.hashCode() ?: 0)
            return result
        }

        /**
         * Checks fields in the same order as hashCode and returns false at the first mismatch; an
         * object of any other type is never equal.
         */
        override fun equals(other: Any?): Boolean {
            return when (other) {
                is GlobalFCMEvent -> {
                    when {
                        this.titleKey != other.titleKey ->
                            false
                        this.BodyKey != other.BodyKey ->
                            false
                        this.scope != other.scope ->
                            false
                        this.timestamp != other.timestamp ->
                            false
                        this.entityId != other.entityId ->
                            false
                        this.entityName != other.entityName ->
                            false
                        this.imageUrl != other.imageUrl ->
                            false
                        this.status != other.status ->
                            false
                        else ->
                            true
                    }
                }
                else ->
                    false
            }
        }
    }

    /** A user was followed or unfollowed (the "see all" leaderboard's follow button). */
    object FollowEvent : GlobalEvent()
}
