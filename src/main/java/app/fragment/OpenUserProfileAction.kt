/*
 * Opens a user's profile from the ranking screen, given that user's id.
 */
package app.fragment

class OpenUserProfileAction(val fragment: RankingFragment) : (Long) -> Unit {

    override fun invoke(userId: Long) {
        fragment.activity?.let {
            val presenter = fragment.userProfileNavigator
            presenter.show(it, userId)
        }
    }

}
