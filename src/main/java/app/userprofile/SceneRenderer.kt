/*
 * Builds profile list content from loaded profile data. render takes the user, the optional
 * sections and the label resource ids, and scope exposes a StateFlow of profile items.
 */
package app.userprofile

import challenges.ChallengesOverview
import challenges.UserMini
import app.model.item.NftDto
import app.user3.User
import kotlinx.coroutines.flow.StateFlow

interface SceneRenderer {
    val scope: StateFlow<List<UserProfileAdapter.ProfileItem>>
    fun render(
        user: User,
        overview: ChallengesOverview?,
        owners: List<UserMini>?,
        followers: List<NftDto>?,
        following: List<NftDto>?,
        holdings: List<NftDto>?,
        achievements: List<NftDto>?,
        walletConnected: Boolean,
        pastChallengesStringRes: Int,
        challengesStringRes: Int,
        followersTextRes: Int,
        followingTextRes: Int,
        nftCountTextRes: Int,
        showAchievements: Boolean
    )
}
