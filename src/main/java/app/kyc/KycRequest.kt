package app.kyc

/**
 * What the KYC screen asks the server to verify.
 */
sealed class KycRequest {
    /** The region, as an ISO 3166 alpha-3 code, that the user confirms. */
    data class KycUserInformationRequest(val currentRegion: String?) : KycRequest()
}
