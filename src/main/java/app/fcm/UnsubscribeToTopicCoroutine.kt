/*
 * Emits exactly one unsubscribe result into whichever flow is collecting. The endpoint is chosen
 * by the request's kind, and the call runs through the service's request handler.
 */
package app.fcm

import app.repository.Result
import kotlinx.coroutines.flow.FlowCollector

class UnsubscribeToTopicCoroutine(
    private val fcmTopicService: FcmTopicService,
    private val topicRequestDTO: TopicContract.TopicRequestDTO
) {
    suspend operator fun FlowCollector<Result<TopicContract.TopicRequestResponse>>.invoke() {
        emit(fcmTopicService.retrofitRequestHandler.safeApiCall {
            // ALL sends only the token, MATCH and TEST send the whole request, and any other id
            // raises an error inside the block given to safeApiCall.
            when (topicRequestDTO.requestId) {
                TopicContract.ALL -> {
                    fcmTopicService.fcmTopicApi.unregister(topicRequestDTO.token)
                }
                TopicContract.MATCH, TopicContract.TEST -> {
                    fcmTopicService.fcmTopicApi.unregisterMatch(topicRequestDTO)
                }
                else -> error("non supported requestId")
            }
        })
    }
}
