/*
 * Sends the Instagram and Twitter values from the update data as one keyed map in a single request
 * and emits what handleRequest returns.
 */
package userprofile

import kotlinx.coroutines.flow.FlowCollector
import userprofile.AppUserProfileService.UpdateSocialNetworksData

suspend fun updateSocialNetworks(
    updateSocialNetworksData: UpdateSocialNetworksData,
    collector: FlowCollector<Any>
) {
    val list = handleRequest {
        api.updateSocialNetworks(mapOf(
            "instagram" to updateSocialNetworksData.getInstagram(),
            "twitter" to updateSocialNetworksData.getTwitter()
        ))
    }
    collector.emit(list)
}
