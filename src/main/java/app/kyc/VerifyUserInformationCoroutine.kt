/*
 * Posts the user's KYC information to the server and emits the outcome to the given collector. A
 * response that is not successful is thrown as an HttpException inside handleRequest. Whatever
 * handleRequest returns is then emitted.
 */
package app.kyc

import kotlinx.coroutines.flow.FlowCollector
import retrofit2.HttpException

internal class VerifyUserInformationCoroutine(
        private val kycService: AppKycService,
        private val userInformation: AppKycService.KycUserInformationRequest
) {
    suspend operator fun invoke(
            collector: FlowCollector<Boolean>
    ) {
        kycService.requestHandler2.handleRequest {
            val verifyResult = kycService.kycServiceApi.postKycInformation(userInformation)
            if (verifyResult.isSuccessful) {
                return@handleRequest true
            } else {
                throw HttpException(verifyResult)
            }
        }.run {
            collector.emit(this)
        }
    }
}
