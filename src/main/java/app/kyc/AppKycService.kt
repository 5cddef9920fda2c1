/*
 * Exposes KYC region, country and verification calls as cold Flows built on a Retrofit interface.
 * Each Flow method wraps one KycServiceApi call in requestHandler2.execute and emits that single
 * result. No request is made until the Flow is collected, and each collection makes a new request.
 * verifyUser builds a KycUserInformationRequest and hands the service and the Flow's collector to
 * VerifyUserInformationCoroutine.
 */
package app.kyc

import app.retrofit.RemoteRequestHandlerAlt
import app.repository.QueryParam
import app.user3.Country
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

internal class AppKycService(
    internal val kycServiceApi: KycServiceApi,
    internal val requestHandler2: RemoteRequestHandlerAlt
) : KycService {
    /**
     * Request body for the KYC post. Equality, hashing and toString cover both the region and
     * overEighteen, which is fixed at true for every instance.
     */
    internal class KycUserInformationRequest(
        private val currentRegion: String,
    ) {
        private val overEighteen = true

        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            if (other !is KycUserInformationRequest) return false

            if (overEighteen != other.overEighteen) return false
            if (currentRegion != other.currentRegion) return false

            return true
        }

        override fun hashCode(): Int {
            // Because overEighteen is always true, the seed is always 1, and the hash varies only
            // with currentRegion.
            var result = if (overEighteen) 1 else 0
            result = 31 * result + currentRegion.hashCode()
            return result
        }

        override fun toString(): String {
            return "KycUserInformationRequest(overEighteen=$overEighteen, currentRegion=$currentRegion)"
        }
    }

    internal interface KycServiceApi {
        @GET(value = "v2/kyc/current-region")
        suspend fun getCurrentRegion(): Country

        @GET(value = "v2/kyc/countries")
        suspend fun getCountries(): List<Country>

        @POST(value = "v2/kyc")
        suspend fun postKycInformation(
            @Body userInformation: KycUserInformationRequest
        ): Response<Unit>
    }

    public override fun getAll(queryParam: QueryParam): Flow<List<Country>> {
        throw NotImplementedError("An operation is not implemented: Not yet implemented")
    }

    public override fun get(queryParam: QueryParam): Flow<Country> {
        throw NotImplementedError("An operation is not implemented: Not yet implemented")
    }

    public override fun save(queryParam: QueryParam.ValueQuery<*>): Flow<Unit> {
        throw NotImplementedError("An operation is not implemented: Not yet implemented")
    }

    override fun getInitialCountry(): Flow<Country> = flow { emit(requestHandler2.execute { kycServiceApi.getCurrentRegion() }) }

    override fun getCountries(): Flow<List<Country>> = flow { emit(requestHandler2.execute { kycServiceApi.getCountries() }) }

    fun postKycInformation(userInformation: KycUserInformationRequest): Flow<*> = flow { emit(requestHandler2.execute { kycServiceApi.postKycInformation(userInformation) }) }

    /**
     * This is a getter, not a stored value, so each read returns a new Flow from
     * getInitialCountry.
     */
    override val country: Flow<Country> get() = getInitialCountry()

    override fun verifyUser(request: KycRequest): Flow<Boolean> = flow {
        // Only a KycRequest.KycUserInformationRequest is accepted here, and orEmpty turns a null
        // currentRegion into an empty string.
        val region = (request as KycRequest.KycUserInformationRequest).currentRegion.orEmpty()
        // The collector of this flow is passed in, so whatever VerifyUserInformationCoroutine
        // emits becomes this Flow's output.
        VerifyUserInformationCoroutine(this@AppKycService, KycUserInformationRequest(region))(this)
    }
}
