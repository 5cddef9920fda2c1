/*
 * Runs the follow or unfollow request through the presenter's collectFor. When a value comes back,
 * it swaps the user's follow flag in the cached following and followers lists and redraws the
 * current tab.
 */
package app.followers2

import app.repository.QueryParam
import challenges.UserMini

/**
 * Follows or unfollows [user], then updates the user in both cached lists and shows the list of the selected tab.
 */
suspend fun FollowersPresenter.doFollowUser(user: UserMini, follow: Boolean) {
    collectFor(fetch = {
        if (follow) {
            userProfileService.followUser(QueryParam.LongValueQuery("userId", user.userId))
        } else {
            userProfileService.unfollowUser(QueryParam.LongValueQuery("userId", user.userId))
        }
    }, onValue = {
        val following = followingList.toMutableList()
        if (following.contains(user)) {
            // Matching uses equals, so only an entry equal to the passed user is replaced; the new
            // copy comes from withFollow.
            following[following.indexOf(user)] = user.withFollow(follow)
        }
        followingList = following

        val followers = followersList.toMutableList()
        if (followers.contains(user)) {
            followers[followers.indexOf(user)] = user.withFollow(follow)
        }
        followersList = followers

        when (tabIndex) {
            0 -> {
                view?.showFollowers(followersList)
            }
            // Index 1 feeds the following list through the same showFollowers call; any other
            // index redraws nothing.
            1 -> {
                view?.showFollowers(followingList)
            }
        }
    })
}
