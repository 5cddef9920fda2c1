package app.userprofile

import challenges.ChallengesOverview
import challenges.UserMini
import app.model.item.NftDto
import app.user3.User
import mv.n1_2

/**
 * Renders a whole loaded profile in one call, within the coroutine scope it exposes.
 */
interface SceneRenderer {
    val scope: n1_2
    /**
     * Takes the same arguments, in the same order, as ProfilePresenter.onProfileLoaded.
     */
    fun render(
        user: User,
        overview: ChallengesOverview,
        followers: List<UserMini>,
        suggestedAvatars: List<NftDto>,
        dailyItems: List<NftDto>,
        weeklyItems: List<NftDto>,
        monthlyItems: List<NftDto>,
        isAmbassador: Boolean,
        followersCount: Int,
        followingCount: Int,
        featuredUserId: Int,
        rankPosition: Int,
        totalPlayers: Int,
        isCurrentUser: Boolean
    )
}
