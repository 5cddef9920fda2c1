/*
 * Events the ranking fragment sends its presenter: a tab change, reaching the end of the list, and
 * a row click.
 */
package app.zennodex

import app.error.PresenterContract

interface ZennoDexPresenterContract : PresenterContract<ZennoDexPresenterContract, ZennoDexView> {

    /** follow: only the users the signed-in user follows. */
    fun onTabSelected(follow: Boolean)

    fun onScrolledToEnd()

    fun onUserClicked(userId: Long, challengeId: Long)
}
