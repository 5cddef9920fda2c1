/*
 * Shows the top three of a challenge leaderboard in one of three layouts chosen by the presenter.
 * Each show method makes its layout visible and binds cells by list position: index 0 to cell1, 1
 * to cell2 and 2 to cell3. Large or small binders are used depending on how many leaders share
 * first place. Entries past the third are ignored, and a shorter list leaves the trailing cells
 * unbound. The binding is set only in onCreateView, so the show methods must run after the view
 * exists, and the image loader must be assigned before them.
 */
package leaderboard2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.platform.ImageLoader
import app.scoring.Rewards
import app.scoring.UserStats
import app.ui.binding.CellBottomBinding
import challenge.ChallengeUserRank
import com.rensafen.tfc.R

class LeaderboardFragment : HiltInjectedFragment<LeaderboardView, LeaderboardPresenter>(), LeaderboardView {
    override lateinit var presenter : LeaderboardPresenter
    lateinit var networkImageLoader : ImageLoader
    /**
     * Null until onCreateView; the show methods dereference it with !!.
     */
    private var binding : CellBottomBinding? = null

    override fun showStandardRanking(ranks: List<ChallengeUserRank>) {
        // Only this layout is made visible here; the other layouts keep the visibility they
        // already have.
        binding!!.standardRanking.root.isVisible = true
        binding!!.standardRanking.apply {
            ranks.forEachIndexed { index, rank ->
                when (index) {
                    0 -> LargeRankBinder(cell1, rank, networkImageLoader).bind()
                    // In the standard layout only the leader gets the large cell.
                    1 -> SmallRankBinder(cell2, rank, networkImageLoader).bind()
                    2 -> SmallRankBinder(cell3, rank, networkImageLoader).bind()
                }
            }
        }
    }

    override fun showTwoFirstRanking(ranks: List<ChallengeUserRank>) {
        binding!!.twoFirstRanking.root.isVisible = true
        binding!!.twoFirstRanking.apply {
            ranks.forEachIndexed { index, rank ->
                when (index) {
                    0 -> LargeRankBinder(cell1, rank, networkImageLoader).bind()
                    1 -> LargeRankBinder(cell2, rank, networkImageLoader).bind()
                    2 -> SmallRankBinder(cell3, rank, networkImageLoader).bind()
                }
            }
        }
    }

    override fun showThreeFirstRanking(ranks: List<ChallengeUserRank>) {
        binding!!.threeFirstRanking.root.isVisible = true
        binding!!.threeFirstRanking.apply {
            ranks.forEachIndexed { index, rank ->
                when (index) {
                    0 -> LargeRankBinder(cell1, rank, networkImageLoader).bind()
                    1 -> LargeRankBinder(cell2, rank, networkImageLoader).bind()
                    2 -> LargeRankBinder(cell3, rank, networkImageLoader).bind()
                }
            }
        }

    }

    override fun showUserStats(userStats: UserStats) {
        // do nothing
    }

    override fun showRewards(rewards: Rewards) {
        // do nothing
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ) : View {
        return inflater.inflate(
                R.layout.fragment_challenge_summary_leaderboard,
                null,
                false
        ).apply {
            binding = CellBottomBinding.bind(this)
        }
    }
}
