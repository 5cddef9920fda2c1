/*
 * View contract for displaying a user, confirming a save and reading two usernames.
 */
package app.hilt.bottomsheet

import app.error.MvpView
import app.user3.User

interface SocialView : MvpView<SocialView, SocialPresenter> {

	fun showUser(user: User)
	fun onSaved()

	fun getInstagramUsername(): String
	fun getTwitterUsername(): String
}
