/*
 * Holds the leaderboard type and starting period and turns them into view calls: the title when
 * the enter animation ends, and the pager on setupTabs.
 */
package app.leaderboard3

import app.error.BaseRepositoryPresenter
import app.platform.Logger
import app.platform.ReadyCheck
import com.rensafen.tfc.R
import kotlin.coroutines.CoroutineContext

/**
 * Presenter for the leaderboard tabs.
 */
class LeaderboardAllPresenterImpl(
    private val type: Int,
    private val initialPeriod: Int,
    coroutineContext: CoroutineContext,
    connectivity: ReadyCheck,
    logger: Logger
) : BaseRepositoryPresenter<LeaderboardAllPresenter, LeaderboardAllView>(connectivity, logger, coroutineContext),
    LeaderboardAllPresenter {

    override fun onEnterAnimationEnd() {
        // Types 0, 1 and 2 pick their own title, and any other value falls back to the following
        // title.
        view?.setTitle(
            when (type) {
                0 -> R.string.text_title_skill_score
                1 -> R.string.text_title_experience_points
                2 -> R.string.text_title_coins_won
                else -> R.string.text_following
            }
        )
    }

    override fun setupTabs() {
        view?.setupPager(type, this.initialPeriod)
    }
}
