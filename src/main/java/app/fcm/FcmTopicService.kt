package app.fcm

import app.network.RetrofitRequestHandler
import app.repository.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import zy.a_2
import zy.c_2
import zy.e_2
import zy.o
import zy.p_2

class FcmTopicService(
    private val fcmTopicApi: FcmTopicApi,
    private val retrofitRequestHandler: RetrofitRequestHandler
) : TopicContract {

    override fun subscribeToTopic(
        topicRequestDTO: TopicContract.TopicRequestDto
    ): Flow<Result<TopicContract.TopicRequestResponse>> =
        flow {
            emit(
                retrofitRequestHandler.handleRequest {
                    // Ids 1 and 3 post the whole DTO to the match endpoints; id 2 sends only the
                    // token as a form field. Any other id throws inside handleRequest, which
                    // decides how the failure reaches the Result.
                    when (topicRequestDTO.requestId) {
                        1, 3 -> fcmTopicApi.register(topicRequestDTO)
                        2 -> fcmTopicApi.register(topicRequestDTO.token)
                        else -> error("non supported requestId")
                    }
                }
            )
        }

    override fun unsubscribeFromTopic(
        topicRequestDTO: TopicContract.TopicRequestDto
    ): Flow<Result<TopicContract.TopicRequestResponse>> =
        flow {
            emit(
                retrofitRequestHandler.handleRequest {
                    // Mirrors subscribeToTopic: the same ids map to the matching unregister
                    // endpoints.
                    when (topicRequestDTO.requestId) {
                        1, 3 -> fcmTopicApi.unregisterMatch(topicRequestDTO)
                        2 -> fcmTopicApi.unregister(topicRequestDTO.token)
                        else -> error("non supported requestId")
                    }
                }
            )
        }

    interface FcmTopicApi {
        @e_2
        @p_2("fcm/unregister")
        suspend fun unregister(
            @c_2("token") token: String
        ): TopicContract.TopicRequestResponse

        @e_2
        @p_2("fcm/register")
        suspend fun register(
            @c_2("token") token: String
        ): TopicContract.TopicRequestResponse

        /**
         * Unlike the token-only calls, this sends the DTO as a body, so it carries no
         * form-encoding annotation.
         */
        @p_2("fcm/unregister/match")
        suspend fun unregisterMatch(
            @a_2 topicRequestDTO: TopicContract.TopicRequestDto
        ): TopicContract.TopicRequestResponse

        /**
         * Overloads register(token) by parameter type; the token version goes to fcm/register,
         * this one to fcm/register/match.
         */
        @o("fcm/register/match")
        suspend fun register(
            @a_2 topicRequestDTO: TopicContract.TopicRequestDto
        ): TopicContract.TopicRequestResponse
    }
}
