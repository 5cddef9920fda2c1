/*
 * Lists the commands the profile presenter can give its view. These show, hide, open or close the
 * follower list, avatar picker, header, empty state, progress indicators, follow button, dialog
 * and error message, and navigate to a bag item, avatar detail, challenge, wardrobe or back.
 */
package app.userprofile

import app.error.PresenterContract
import app.model.item.NftDto
import app.prize.Challenge

interface ProfileView : PresenterContract<ProfileView, ProfilePresenter> {
    fun clearFollowers()
    fun showFollowers()
    fun hideFollowers()
    fun openFollowers()
    fun closeFollowers()
    fun openBag(item: NftDto)
    fun scrollToFollower(position: Long)
    fun openAvatarPicker()
    fun showAvatarPicker()
    fun hideHeader()
    fun showEmptyState()
    fun hideEmptyState()
    fun showRetryButton()
    fun hideFollowButton()
    fun showAvatarDetail(item: NftDto)
    fun showProgress()
    fun hideLoading()
    fun refresh()
    fun setLoadingVisible(visible: Boolean)
    fun setFollowButtonEnabled(enabled: Boolean)
    fun dismissDialog()
    fun openChallenge(user: Challenge)
    fun showErrorMessage()
    fun navigateBack()
    fun reloadProfile()
    fun showAvatarProgress()
    fun hideAvatarProgress()
    fun openWardrobe()
    fun showPrivacyNotice()
}
