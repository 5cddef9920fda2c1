/*
 * Passes challenge events to coroutine collectors through a hot shared flow that keeps no replay.
 * tryEmit never suspends: it returns false and drops the event when nobody collects, and otherwise
 * hands it to the flow. There, up to 100 events not yet taken by the slowest collector are
 * buffered, and past that the oldest is discarded. The event kinds are a sealed set of three.
 */
package app.event

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import com.google.gson.annotations.SerializedName

class ChallengeEventBus2 : EventChannel<ChallengeEventBus2.ChallengeEvent> {

    private val _events = MutableSharedFlow<ChallengeEvent>(
        replay = 0, extraBufferCapacity = 100, onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    // Events are only emitted while at least one collector is subscribed.
    override fun tryEmit(event: ChallengeEvent): Boolean =
        when (_events.subscriptionCount.value > 0) {
            // With DROP_OLDEST the flow's tryEmit does not fail for lack of space, so this branch
            // returns true.
            true -> _events.tryEmit(event)
            else -> false
        }

    override fun getEvents(): SharedFlow<ChallengeEvent> =
        _events


    sealed class ChallengeEvent {

        /**
         * Equality, hashing and text are written by hand over all four fields, including the
         * private title and body that Gson reads from title-key and body-key.
         */
        data class TriviaEvent(
            val challengeId: Long,
            var challengeName: String,

            @SerializedName("title-key")
            private val title: String,

            @SerializedName("body-key")
            private val body: String
        ) : ChallengeEvent() {
            override fun toString(): String = "Trivia(challengeId=$challengeId, challengeName=$challengeName, title=$title, body=$body)"

            override fun hashCode(): Int {
                var result = challengeId.hashCode()
                result = 31 * result + challengeName.hashCode()
                result = 31 * result + title.hashCode()
                result = 31 * result + body.hashCode()
                return result
            }

            override fun equals(other: Any?): Boolean {
                return when (other) {
                    is TriviaEvent -> when {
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

        data class UpgradeFinishedEvent(
            val requestId: String
        ) : ChallengeEvent()

        data class BurnToJoinEvent(
            val challengeId: Long,
            val challengeName: String
        ) : ChallengeEvent()

    }

}
