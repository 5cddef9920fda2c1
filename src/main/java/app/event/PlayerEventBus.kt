/*
 * Passes player events to coroutine collectors the same way the challenge bus does: a hot shared
 * flow with no replay, 100 buffered slots and drop-oldest overflow. tryEmit returns false and
 * drops the event while no collector is subscribed. Both event kinds describe one player within a
 * challenge and share the same Gson names for their private title and body. Each writes equality,
 * hashing and text by hand over every constructor field.
 */
package app.event

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import com.google.gson.annotations.SerializedName

class PlayerEventBus : EventChannel<PlayerEventBus.PlayerEvent> {

    /**
     * The buffer lets tryEmit return without suspending; once 100 events wait on the slowest
     * collector, each new one evicts the oldest.
     */
    private val _events = MutableSharedFlow<PlayerEvent>(
        replay = 0, extraBufferCapacity = 100, onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    // Events are only emitted while at least one collector is subscribed.
    override fun tryEmit(event: PlayerEvent): Boolean =
        when (_events.subscriptionCount.value > 0) {
            // Once a collector exists this returns true, since drop-oldest overflow never rejects
            // an emit.
            true -> _events.tryEmit(event)
            else -> false
        }

    override fun getEvents(): SharedFlow<PlayerEvent> =
        _events

    sealed class PlayerEvent {
        /**
         * challengeName has no default yet follows defaulted parameters, so callers that skip
         * those must pass it by name.
         */
        data class PlayerStatusEvent(
            private val playerId: Long,
            val playerName: String,
            val playerStatus: String,
            private val timestamp: String? = null,
            var imageUrl: String? = null,
            var challengeId: Long = -1L,
            var challengeName: String,

            @SerializedName("challenge.player-status.title")
            private val title: String? = null,

            @SerializedName("challenge.player-status.body")
            private val body: String? = null

        ): PlayerEvent() {
            /**
             * Includes the private fields, so the text shows playerId, timestamp, title and body
             * even though callers cannot read them.
             */
            override fun toString(): String = "PlayerStatusEvent(playerId=$playerId, playerName=$playerName, " +
                "playerStatus=$playerStatus, timestamp=$timestamp, imageUrl=$imageUrl, " +
                "challengeId=$challengeId, challengeName=$challengeName, title=$title, " +
                "body=$body)"


            /**
             * Each of the nine fields multiplies the running value by 31 before adding its hash,
             * and a null adds 0; for example, with timestamp null that step is just result = 31 *
             * result.
             */
            override fun hashCode(): Int {
                var result = playerId.hashCode()
                result = 31 * result + playerName.hashCode()
                result = 31 * result + playerStatus.hashCode()
                result = 31 * result + (timestamp?.hashCode() ?: 0)
                result = 31 * result + (imageUrl?.hashCode() ?: 0)
                result = 31 * result + challengeId.hashCode()
                result = 31 * result + challengeName.hashCode()
                result = 31 * result + (title?.hashCode() ?: 0)
                result = 31 * result + (body?.hashCode() ?: 0)
                return result
            }

            /**
             * Compares the same nine fields as hashCode, stopping at the first difference, so
             * equal events always hash alike; a PlayerEventEvent with matching values is still
             * unequal because the type check fails.
             */
            override fun equals(other: Any?): Boolean {
                return when (other) {
                    is PlayerStatusEvent -> when {
                        this.playerId != other.playerId -> false
                        this.playerName != other.playerName -> false
                        this.playerStatus != other.playerStatus -> false
                        this.timestamp != other.timestamp -> false
                        this.imageUrl != other.imageUrl -> false
                        this.challengeId != other.challengeId -> false
                        this.challengeName != other.challengeName -> false
                        this.title != other.title -> false
                        this.body != other.body -> false
                        else -> true
                    }
                    else -> {
                        false
                    }
                }

            }
        }

        /**
         * Carries an event code and an optional type in place of a status; otherwise it has the
         * same fields, and challengeName must likewise be passed by name when earlier defaults are
         * skipped.
         */
        data class PlayerEventEvent(
            private val playerId: Long,
            val playerName: String,
            private val type: String?,
            val eventCode: String,
            private val timestamp: String? = null,
            var imageUrl: String? = null,
            var challengeId: Long = -1L,
            var challengeName: String,

            @SerializedName("challenge.player-status.title")
            private val title: String? = null,

            @SerializedName("challenge.player-status.body")
            private val body: String? = null
        ): PlayerEvent() {
            override fun toString(): String = "PlayerEventEvent(playerId=$playerId, playerName=$playerName, " +
                "type=$type, eventCode=$eventCode, timestamp=$timestamp, " +
                "imageUrl=$imageUrl, challengeId=$challengeId, challengeName=$challengeName, " +
                "title=$title, body=$body)"

            /**
             * Same 31-fold as PlayerStatusEvent over ten fields, with type, timestamp, imageUrl,
             * title and body adding 0 when null.
             */
            override fun hashCode(): Int {
                var result = playerId.hashCode()
                result = 31 * result + playerName.hashCode()
                result = 31 * result + (type?.hashCode() ?: 0)
                result = 31 * result + eventCode.hashCode()
                result = 31 * result + (timestamp?.hashCode() ?: 0)
                result = 31 * result + (imageUrl?.hashCode() ?: 0)
                result = 31 * result + challengeId.hashCode()
                result = 31 * result + challengeName.hashCode()
                result = 31 * result + (title?.hashCode() ?: 0)
                result = 31 * result + (body?.hashCode() ?: 0)
                return result
            }

            /**
             * Mirrors hashCode's field order and returns false at the first mismatch or for any
             * object that is not a PlayerEventEvent.
             */
            override fun equals(other: Any?): Boolean {
                return when(other) {
                    is PlayerEventEvent -> when {
                        this.playerId != other.playerId -> false
                        this.playerName != other.playerName -> false
                        this.type != other.type -> false
                        this.eventCode != other.eventCode -> false
                        this.timestamp != other.timestamp -> false
                        this.imageUrl != other.imageUrl -> false
                        this.challengeId != other.challengeId -> false
                        this.challengeName != other.challengeName -> false
                        this.title != other.title -> false
                        this.body != other.body -> false
                        else -> true
                    }
                    else -> false
                }

            }
        }
    }
}
