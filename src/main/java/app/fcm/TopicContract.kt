/*
 * Defines topic subscribe and unsubscribe operations that each return a flow of results wrapping a
 * response, together with the request and response types and the request-kind constants. Callers
 * build requests through createRequest from a token alone, so each request keeps its initial kind
 * and an empty topic list. The unsubscribe coroutine reads the kind to pick an endpoint.
 */
package app.fcm

import app.repository.Result
import kotlinx.coroutines.flow.Flow

interface TopicContract {

    fun subscribe(topicRequestDTO: TopicRequestDTO): Flow<Result<TopicRequestResponse>>

    fun unsubscribe(topicRequestDTO: TopicRequestDTO): Flow<Result<TopicRequestResponse>>

    class TopicRequestResponse {
        // Only this list takes part in equality, hashing and the text form, and it is read without
        // any initialization check.
        private lateinit var successTopics: List<String>

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is TopicRequestResponse) return false

            if (successTopics != other.successTopics) return false

            return true
        }

        override fun hashCode(): Int {
            return successTopics.hashCode()
        }

        override fun toString(): String {
            return "TopicRequestResponse(successTopics=$successTopics)"
        }
    }

    class TopicRequestDTO(val token: String) {
        // Always an ALL request; not serialized
        @Transient
        val requestId: Int = 2
        private val topics: List<String> = emptyList()

        override fun hashCode(): Int {
            // Fields are combined with the 31 multiplier in the same order that equals checks
            // them, so equal requests hash alike. For example, the result starts at 2, then
            // becomes 62 plus the token's hash, and then the topics are folded in.
            var result = requestId
            result = 31 * result + token.hashCode()
            result = 31 * result + topics.hashCode()
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is TopicRequestDTO) return false

            // requestId is marked Transient but is still compared, so it counts toward equality.
            if (requestId != other.requestId) return false
            if (token != other.token) return false
            if (topics != other.topics) return false

            return true
        }

        override fun toString(): String {
            return "TopicRequestDTO(requestId=$requestId, token=$token, topics=$topics)"
        }
    }

    /**
     * These are request kinds matched against requestId when unsubscribing: ALL takes one route,
     * and MATCH and TEST share the other.
     */
    companion object {
        const val MATCH = 1
        const val ALL = 2
        const val TEST = 3

        /**
         * Only the token varies; requestId and topics come from their initializers.
         */
        fun createRequest(token: String) = TopicRequestDTO(token)
    }
}
