/*
 * Provides a hot, in-memory stream of FollowingEvent values backed by a shared flow with no replay
 * and room for 100 buffered events, where the oldest is dropped when the buffer is full. Emitting
 * never suspends, and it only succeeds while at least one collector is subscribed. Events sent
 * with nobody listening are discarded rather than kept for later subscribers. FollowingEvent is a
 * mutable holder whose JSON names Gson maps through annotations and whose equality covers all six
 * fields.
 */
package app.event

import com.google.gson.annotations.SerializedName
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

class EventChannel2 : app.event.EventChannel<EventChannel2.FollowingEvent> {
    /**
     * With zero replay, a new subscriber sees only events emitted after it subscribes; with
     * DROP_OLDEST, tryEmit never fails because the buffer is full.
     */
    private val _events = MutableSharedFlow<FollowingEvent>(0, 100, BufferOverflow.DROP_OLDEST)

    // Events are only buffered while someone is subscribed
    override fun tryEmit(event: FollowingEvent): Boolean {
        // The false return lets callers tell that an event was dropped for lack of subscribers.
        return if (_events.subscriptionCount.value > 0) _events.tryEmit(event) else false
    }

    override fun getEvents(): SharedFlow<FollowingEvent> =
        _events

    class FollowingEvent {
        var userId: Long = 0

        var userNick: String = ""

        private var timestamp: String? = null

        /**
         * Gson reads and writes this field under the name title-key instead of the property name.
         */
        @SerializedName("title-key")
        private var title: String? = null

        @SerializedName("body-key")
        private var body: String? = null
            private set

        var imageUrl: String? = null

        override fun equals(other: Any?): Boolean {
            if (this === other)
                return true
            if (other !is FollowingEvent)
                return false
            if (userId != other.userId)
                return false
            if (userNick != other.userNick)
                return false
            if (timestamp != other.timestamp)
                return false
            if (title != other.title)
                return false
            if (body != other.body)
                return false
            if (imageUrl != other.imageUrl)
                return false
            return true
        }

        /**
         * Uses the same six fields as equals, with null strings counting as 0, so equal events
         * always get equal hashes.
         */
        override fun hashCode(): Int {
            var result = userId.hashCode()
            result = 31 * result + userNick.hashCode()
            result = 31 * result + (timestamp?.hashCode() ?: 0)
            result = 31 * result + (title?.hashCode() ?: 0)
            result = 31 * result + (body?.hashCode() ?: 0)
            result = 31 * result + (imageUrl?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return buildString {
                append("FollowingEvent(")
                append("userId=").append(userId).append(", ")
                append("userNick=").append(userNick)
                append(", timestamp=").append(timestamp).append(", title=").append(title)
                append(", body=").append(body).append(", imageUrl=").append(imageUrl)
                append(")")
            }
        }
    }

}
