/*
 * Callable that takes a user id and opens that user's profile through the activity's navigator.
 */
package com.rensafen.tfc.ui.components.home.ranking

class OpenUserProfileAction(val activity: RankingActivity) : (Long) -> Unit {
    override fun invoke(userId: Long) {
        activity.userProfileNavigator.show(activity, userId)
    }
}
