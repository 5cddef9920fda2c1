/*
 * Sends FCM register and unregister calls through Retrofit, wrapping each call in the request
 * handler and emitting it once from a cold flow. The requestId on the DTO picks the endpoint. Ids
 * 1 and 3 send the whole DTO as the request body, while id 2 sends only the token as a form field.
 */
package app.fcm

import app.retrofit.RetrofitRequestHandler
import app.repository.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.PUT

class FcmTopicService(
    val fcmTopicApi: FcmTopicApi,
    val retrofitRequestHandler: RetrofitRequestHandler
) : TopicContract {

    override fun subscribe(
        topicRequestDTO: TopicContract.TopicRequestDTO
    ): Flow<Result<TopicContract.TopicRequestResponse>> =
        flow {
            emit(
                retrofitRequestHandler.handleRequest {
                    // For example, requestId 2 calls the form-encoded PUT fcm/register with just
                    // the token. An id other than 1, 2 or 3 throws IllegalStateException inside
                    // handleRequest.
                    when (topicRequestDTO.requestId) {
                        1, 3 -> fcmTopicApi.register(topicRequestDTO)
                        2 -> fcmTopicApi.register(topicRequestDTO.token)
                        else -> error("non supported requestId")
                    }
                }
            )
        }

    override fun unsubscribe(
        topicRequestDTO: TopicContract.TopicRequestDTO
    ): Flow<Result<TopicContract.TopicRequestResponse>> =
        flow {
            emit(
                retrofitRequestHandler.handleRequest {
                    when (topicRequestDTO.requestId) {
                        // Mirrors subscribe, using PUT fcm/unregister/match for ids 1 and 3, and
                        // PUT fcm/unregister for id 2.
                        1, 3 -> fcmTopicApi.unregisterMatch(topicRequestDTO)
                        2 -> fcmTopicApi.unregister(topicRequestDTO.token)
                        else -> error("non supported requestId")
                    }
                }
            )
        }

    /**
     * The two register overloads differ by parameter type: the String one is a form-encoded PUT,
     * and the DTO one is a POST with a body.
     */
    interface FcmTopicApi {
        @FormUrlEncoded
        @PUT("fcm/unregister")
        suspend fun unregister(
            @Field("token") token: String
        ): TopicContract.TopicRequestResponse

        @FormUrlEncoded
        @PUT("fcm/register")
        suspend fun register(
            @Field("token") token: String
        ): TopicContract.TopicRequestResponse

        @PUT("fcm/unregister/match")
        suspend fun unregisterMatch(
            @Body topicRequestDTO: TopicContract.TopicRequestDTO
        ): TopicContract.TopicRequestResponse

        @POST("fcm/register/match")
        suspend fun register(
            @Body topicRequestDTO: TopicContract.TopicRequestDTO
        ): TopicContract.TopicRequestResponse
    }
}
