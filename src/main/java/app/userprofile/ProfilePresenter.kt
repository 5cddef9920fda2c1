/*
 * Lists the profile screen's presenter callbacks: load, refresh and retry requests, back
 * navigation, avatar selection, refresh and deletion, follow and unfollow actions with their
 * outcome, search, name, title, privacy and URL changes, lifecycle and timer ticks, dialog results
 * and coin awards.
 */
package app.userprofile

import challenges.ChallengesOverview
import challenges.UserMini
import app.error.MvpView
import app.model.item.NftDto
import app.prize.Challenge
import app.user3.User
import wardrobe.WardrobePayload

interface ProfilePresenter : MvpView<ProfilePresenter, ProfileView> {
    fun onLoadRequested()
    fun onBackPressed()

    fun onAvatarTapped(avatarId: Long)
    fun onBagItemClicked(item: NftDto)
    fun onRetryClicked()
    fun onAvatarRefresh(avatarId: Long)

    fun onAvatarSelected(avatarId: Long)
    fun onAvatarDeleted(avatarId: Long)

    fun onItemDismissed(position: Long)

    fun refresh()
    fun openRankings()
    fun openAr()
    fun onFollowerRemoved(avatarId: Long)

    fun onCoinsAwarded(balance: Long)
    fun onSettingsClicked()
    fun onPrivacyChanged(payload: WardrobePayload)

    fun onSearchQueryChanged(query: String?)
    fun onFollowClicked(avatarId: Long)
    fun onFollowStateChanged(avatarId: Long, success: Boolean)
    fun onNameChanged(username: String?)
    fun onUrlClicked(url: String?)
    fun onUnfollowClicked(avatarId: Long)
    /**
     * Receives a loaded profile with its optional sections and the string resource ids for their
     * labels. The parameters match SceneRenderer.render one for one, in the same order.
     */
    fun onProfileLoaded(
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

    fun onResume()
    fun onPause()
    fun onTimerTick(tick: Long)
    fun onDialogResult(challenge: Challenge, status: Long)
    fun onTitleChanged(title: String)
}
