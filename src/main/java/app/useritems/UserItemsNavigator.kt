/*
 * Opens the item list for a given user, carrying a payload.
 */
package app.useritems

import androidx.fragment.app.FragmentActivity

interface UserItemsNavigator {

  fun navigate(activity: FragmentActivity, userId: Long, payload: UserItemsPayload)
}
