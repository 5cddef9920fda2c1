/*
 * Presenter contract for the follower list, adding the follower-tap callback.
 */
package app.followers

import app.error.PresenterContract

interface FollowersPresenter : PresenterContract<FollowersPresenter, FollowersView> {
    fun onFollowerClick(playerId: Long)
}
