package app.kyc

import app.repository.Repository
import app.user3.Country
import kotlinx.coroutines.flow.Flow

/**
 * A Country repository that also exposes KYC state, result and verification streams.
 */
interface KycService : Repository<Country> {

    fun observeState(): Flow<app.kyc.KycState>

    fun observeResult(): Flow<Result<app.kyc.KycResult>>

    fun verifyUserInformation(userInformation: app.kyc.AppKycService.KycUserInformationRequest): Flow<Boolean>
}
