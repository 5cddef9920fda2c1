/*
 * View contract the presenter drives to build the pager and set the title.
 */
package app.leaderboard3

import androidx.annotation.StringRes
import app.error.MvpView

interface LeaderboardAllView : MvpView<LeaderboardAllView, LeaderboardAllPresenter> {
    fun setupPager(type: Int, position: Int)
    fun setTitle(@StringRes stringResourceId: Int)
}
