package app.lorlera

import app.burn.BurnStatus
import app.burn.BurnToJoinRequestDTO
import app.burn.UpgradeRequestDTO
import kotlinx.coroutines.withTimeout
import app.burnstate.isFinished
import app.retrofit.RemoteRequestHandlerAlt
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.delay
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path

class AppLorleRaService(
    private val lorleRaApi: LorleRaApi,
    private val retrofitRequestHandler: RemoteRequestHandlerAlt
) : LorleRaService {

    interface LorleRaApi {
        @PUT("v2/item-upgrade-offer/upgrade")
        suspend fun upgradeItem(@Body upgradeRequestDTO: UpgradeRequestDTO): BurnStatus

        @PUT("v2/challenge/burn")
        suspend fun burnToJoin(@Body burnToJoinRequestDTO: BurnToJoinRequestDTO): BurnStatus

        @DELETE("v2/item-upgrade-offer/burn/{id}")
        suspend fun cancelItemUpgradeBurn(@Path("id") requestId: String): Response<Unit>

        @DELETE("v2/challenge/burn/{id}")
        suspend fun cancelChallengeBurn(@Path("id") requestId: String): Response<Unit>

        @GET("v2/item-upgrade-offer/burn/{id}")
        suspend fun getItemUpgradeBurnStatus(@Path("id") requestId: String): BurnStatus

        @GET("v2/challenge/burn/{id}")
        suspend fun getChallengeBurnStatus(@Path("id") requestId: String): BurnStatus
    }

    /**
     * Each call sends one request and emits its BurnStatus. Exceptions from execute reach the
     * collector.
     */
    override fun createRequest(id: Long, nfts: ArrayList<Long>,isFromBurnToJoin : Boolean): Flow<BurnStatus> = flow {
        val result: BurnStatus = retrofitRequestHandler.execute {
            if(isFromBurnToJoin){
                lorleRaApi.burnToJoin(BurnToJoinRequestDTO(id, nfts))
            }
            else{
                lorleRaApi.upgradeItem(UpgradeRequestDTO(id, nfts))
            }

        }
        emit(result)
    }

    override fun cancelBurnRequest(requestId: String,isFromBurnToJoin : Boolean): Flow<Boolean> = flow {
        val result = retrofitRequestHandler.execute {
            // The test is negated here, unlike the other methods, but the mapping is the same:
            // true goes to the challenge endpoint.
            val a0 = if(!isFromBurnToJoin){
                lorleRaApi.cancelItemUpgradeBurn(requestId)
            } else{
                lorleRaApi.cancelChallengeBurn(requestId)
            }

            // True is emitted only when a0 is successful. Otherwise HttpException is thrown with the response,
            // so this flow never emits false.
            if (a0.isSuccessful) {
                return@execute true
            } else {
                throw HttpException(a0)
            }
        }
        emit(result)
    }

    override fun checkBurnStatus(requestId: String,isFromBurnToJoin : Boolean): Flow<BurnStatus> = flow {
        val BurnStatus = withTimeout(60000L) {
            var status = internalCheckBurningStatus(requestId,isFromBurnToJoin)
            // If the first check is already finished, the loop is skipped and no further request
            // is made. Otherwise status is fetched again before the delay, so the first pass sends two
            // requests back to back.
            while (!status.isFinished()) {
                status = internalCheckBurningStatus(requestId,isFromBurnToJoin)
                // Breaking here skips delay(3000L) once a finished status arrives, so the result
                // returns without that extra call.
                if (status.isFinished()) {
                    break
                }
                delay(3000L)
            }

            status
        }
        emit(BurnStatus)
    }

    private suspend fun internalCheckBurningStatus(requestId: String,isFromBurToJoin : Boolean): BurnStatus {
        val result: BurnStatus = retrofitRequestHandler.execute {
            if (isFromBurToJoin) {
                lorleRaApi.getChallengeBurnStatus(requestId)
            }
            else{
                lorleRaApi.getItemUpgradeBurnStatus(requestId)
            }
        }

        return result
    }
}
