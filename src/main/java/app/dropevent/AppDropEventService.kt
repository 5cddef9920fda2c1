/*
 * Implements DropEventService by wrapping each call to a Retrofit API in a cold flow that emits
 * the one result of running the call through requestHandler2.execute. Joining and status calls
 * return the parsed room directly.
 */
package app.dropevent

import app.drop.DropEventRoom
import app.retrofit.RemoteRequestHandlerAlt
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

class AppDropEventService(
    private val dropEventApi: DropEventApi,
    private val requestHandler2: RemoteRequestHandlerAlt,
) : DropEventService {

    /**
     * The flow is cold, so each collection sends the purchase request again.
     */
    override fun buy(buyPayload: DropEventService.BuyPayload) = flow {
        emit(
            requestHandler2.execute {
                val response = dropEventApi.buy(buyPayload.dropId, buyPayload)
                // A non-successful status becomes an HttpException thrown inside execute, so only
                // a success reaches the flow, as true.
                if (response.isSuccessful) true else throw HttpException(response)
            }
        )
    }

    override fun joinDropEventRoom(dropId: Long) = flow {
        emit(requestHandler2.execute { dropEventApi.joinDropEventRoom(dropId) })
    }

    override fun getCurrentDropEventRoomStatus(dropId: Long) = flow {
        emit(requestHandler2.execute { dropEventApi.getDropEventRoom(dropId) })
    }

    interface DropEventApi {
        @GET("/marketplace-api/drops/{dropId}/drop-event-room")
        suspend fun getDropEventRoom(@Path("dropId") dropId: Long): DropEventRoom

        @POST("/marketplace-api/drops/{dropId}/drop-event-room/join")
        suspend fun joinDropEventRoom(@Path("dropId") dropId: Long): DropEventRoom

        /**
         * buy returns the raw Response, so a failure status does not throw here and is checked
         * above.
         */
        @POST(" /marketplace-api/drops/{dropId}/buy")
        suspend fun buy(@Path("dropId") dropId: Long, @Body buyPayload: DropEventService.BuyPayload): Response<Unit>
    }
}
