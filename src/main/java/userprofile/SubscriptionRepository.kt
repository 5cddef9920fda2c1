package userprofile

import app.repository.QueryParam
import kotlinx.coroutines.flow.Flow
import userprofile.AppUserProfileService.UpdateSocialNetworksData

/**
 * The continuation functions in this package take any QueryParam and throw on the wrong subtype.
 * These signatures accept only the subtype each requires.
 */
interface SubscriptionRepository {
    fun getUserNftItems(queryParam: QueryParam.SingleItemQuery): Flow<Any>

    fun getFollowers(queryParam: QueryParam.LongValueQuery): Flow<Any>

    fun getFollowing(queryParam: QueryParam.LongValueQuery): Flow<Any>

    fun updateSocialNetworks(updateSocialNetworksData: UpdateSocialNetworksData): Flow<Any>

    fun followUser(queryParam: QueryParam.LongValueQuery): Flow<Any>

    fun unfollowUser(queryParam: QueryParam.LongValueQuery): Flow<Any>

    fun getUserProfile(queryParam: QueryParam.LongValueQuery): Flow<Any>

    fun getFollowersCount(queryParam: QueryParam.LongValueQuery): Flow<Any>

    fun getUserNftItemsCount(queryParam: QueryParam.SingleItemQuery): Flow<Any>
}
