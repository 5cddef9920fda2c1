package app.kyc

import app.repository.Repository
import app.user3.Country
import kotlinx.coroutines.flow.Flow

/**
 * A Country repository that also exposes KYC state, result and verification streams.
 */
interface KycService : Repository<Country> {

    /** The region the server places the user in. */
    val country: Flow<Country>

    fun getInitialCountry(): Flow<Country>

    fun getCountries(): Flow<List<Country>>

    /** Emits true once the server has accepted the request. */
    fun verifyUser(request: KycRequest): Flow<Boolean>
}
