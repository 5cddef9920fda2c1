package app.lorlera

import app.burn.BurnStatus
import app.burn.BurnToJoinRequestDTO
import app.burn.UpgradeRequest
import androidx.compose.ui.platform.P
import app.burnstate.isFinished
import app.network.RemoteRequestHandlerAlt
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import ll.F
import xy.a0_2
import xy.j_2
import zy.a_2
import zy.b_2
import zy.f_2
import zy.p_2
import zy.s_2

class AppLorleRaService(
    private val lorleRaApi: LorleRaApi,
    private val retrofitRequestHandler: RemoteRequestHandlerAlt
) : LorleRaService {

    interface LorleRaApi {
        @p_2("v2/item-upgrade-offer/upgrade")
        suspend fun upgradeItem(@a_2 upgradeRequestDTO: UpgradeRequest): BurnStatus

        @p_2("v2/challenge/burn")
        suspend fun burnToJoin(@a_2 burnToJoinRequestDTO: BurnToJoinRequestDTO): BurnStatus

        @b_2("v2/item-upgrade-offer/burn/{id}")
        suspend fun cancelItemUpgradeBurn(@s_2("id") requestId: String): a0_2<Unit>

        @b_2("v2/challenge/burn/{id}")
        suspend fun cancelChallengeBurn(@s_2("id") requestId: String): a0_2<Unit>

        @f_2("v2/item-upgrade-offer/burn/{id}")
        suspend fun getItemUpgradeBurnStatus(@s_2("id") requestId: String): BurnStatus

        @f_2("v2/challenge/burn/{id}")
        suspend fun getChallengeBurnStatus(@s_2("id") requestId: String): BurnStatus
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
                lorleRaApi.upgradeItem(UpgradeRequest(id, nfts))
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

            // True is emitted only when a0.a.x0 holds. Otherwise j_2 is thrown with the response,
            // so this flow never emits false.
            if (a0.a.x0) {
                return@execute true
            } else {
                throw j_2(a0)
            }
        }
        emit(result)
    }

    override fun checkBurnStatus(requestId: String,isFromBurnToJoin : Boolean): Flow<BurnStatus> = flow {
        val BurnStatus = P(60000L) {
            var status = internalCheckBurningStatus(requestId,isFromBurnToJoin)
            // If the first check is already finished, the loop is skipped and no further request
            // is made. Otherwise status is fetched again before F, so the first pass sends two
            // requests back to back.
            while (!status.isFinished()) {
                status = internalCheckBurningStatus(requestId,isFromBurnToJoin)
                // Breaking here skips F(3000L) once a finished status arrives, so the result
                // returns without that extra call.
                if (status.isFinished()) {
                    break
                }
                F(3000L)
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
