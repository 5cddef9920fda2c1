/*
 * Declares profile calls that each return a Flow of Result: NFT item lists and counts, followers
 * and following, follow and unfollow, social-network updates and challenge data.
 */
package userprofile

import app.model.item.NftDto
import app.prize.Challenge
import app.repository.QueryParam
import app.repository.Result
import app.user3.User
import challenges.ChallengesOverview
import challenges.UserMini
import kotlinx.coroutines.flow.Flow
import userprofile.AppUserProfileService.UpdateSocialNetworksData
import userprofile.AppUserProfileService.UserProfileNftItemsData

interface SubscriptionRepository {
    /**
     * The parameter is typed as a single-item query of UserProfileNftItemsData, the shape that the
     * top-level getUserNftItems checks for at runtime.
     */
    fun getUserNftItems(queryParam: QueryParam.SingleItemQuery<UserProfileNftItemsData>): Flow<Result<List<NftDto>>>

    fun getFollowers(queryParam: QueryParam.LongValueQuery): Flow<Result<List<UserMini>>>

    fun getFollowing(queryParam: QueryParam.LongValueQuery): Flow<Result<List<UserMini>>>

    fun updateSocialNetworks(updateSocialNetworksData: UpdateSocialNetworksData): Flow<Result<User>>

    /**
     * Follow yields Result<Any> while unfollow yields Result<Unit>, so callers cannot treat the
     * two results alike.
     */
    fun followUser(queryParam: QueryParam.LongValueQuery): Flow<Result<Any>>

    fun unfollowUser(queryParam: QueryParam.LongValueQuery): Flow<Result<Unit>>

    fun getChallengesOverview(queryParam: QueryParam.LongValueQuery): Flow<Result<ChallengesOverview>>

    /**
     * Even inside a success result, the challenge list may be null.
     */
    fun getCompletedChallenges(queryParam: QueryParam.LongValueQuery): Flow<Result<List<Challenge>?>>

    fun getUserNftItemsCount(queryParam: QueryParam.SingleItemQuery<UserProfileNftItemsData>): Flow<Result<Int>>
}
