package app.lorlera

import app.burn.BurnStatus
import kotlinx.coroutines.flow.Flow

interface LorleRaService {
    /**
     * The flag picks the challenge burn when true and the item upgrade when false, and each flow
     * emits a single value.
     */
    fun createRequest(id: Long, nfts: ArrayList<Long>, isFromBurnToJoin: Boolean): Flow<BurnStatus>

    /**
     * @return true if cancel was done
     */
    fun cancelBurnRequest(requestId: String, isFromBurnToJoin : Boolean): Flow<Boolean>

    /**
     * @return BurnStatus of burn request
     * This check will have a constant delay of 3 seconds and maxWaitingTime of 60 seconds
     */
    fun checkBurnStatus(requestId: String, isFromBurnToJoin : Boolean): Flow<BurnStatus>
}
