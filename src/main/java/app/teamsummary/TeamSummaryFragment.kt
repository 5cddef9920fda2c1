/*
 * Shows a team's challenge summary. The binding exists between onCreateView and onDestroyView, and
 * the presenter calls bindStats with loaded TeamStats. That call writes the formatted score and,
 * when the formation has a name, fills the formation view slot by slot, giving the highest-scoring
 * lineup a top-player item. The user-stats and reward callbacks do nothing here.
 */
package app.teamsummary

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.v_2
import app.error.PresenterContract
import app.playerprofile.toPlayerXsItem
import app.scoring.Rewards
import app.scoring.TeamStats
import app.scoring.UserStats
import app.lineup.LineupAdapter2
import app.format.NumberFormatter
import app.lineup.prepareLineups
import app.util.totalPoints
import com.rensafen.tfc.databinding.FragmentChallengeSummaryTeamBinding
import javax.inject.Inject

class TeamSummaryFragment : MvpFragmentBase<TeamSummaryView, TeamSummaryPresenter>(), TeamSummaryView {

    @Inject
    override lateinit var presenter: TeamSummaryPresenter
    fun presenterContract(): PresenterContract<TeamSummaryPresenter, TeamSummaryView> = presenter

    /**
     * Non-null only while the view exists; bindStats asserts it, so a call after onDestroyView
     * throws.
     */
    private var binding: FragmentChallengeSummaryTeamBinding? = null

    override fun showUserStats(userStats: UserStats) {
    }

    override fun bindStats(stats: TeamStats) {
        binding!!.let { binding ->
            binding.textTeamScoreValue.text = NumberFormatter.formatScore(stats.score)
            stats.formation.name?.let { formation ->
                val captain = stats.challengeLineups.maxByOrNull { it.totalPoints() }
                binding.formationView.let {
                    it.formation = formation
                    stats.challengeLineups.prepareLineups()
                    // A lineup is placed only when the lookup on it returns a row and column pair;
                    // a null result leaves that lineup out.
                    stats.challengeLineups.onEach { lineup ->
                        v_2.t(lineup)?.let { (row, column) ->
                            val isCaptain = captain?.id == lineup.id
                            // A placed lineup without a player throws here.
                            val player = lineup.player!!
                            if (isCaptain)
                                it.updateSlot(
                                    row.toInt(),
                                    column.toInt(),
                                    LineupAdapter2.LineupItem.TopPlayerStadiumItem(
                                        player.id,
                                        player
                                    )
                                )
                            else
                                it.updateSlot(
                                    row.toInt(),
                                    column.toInt(),
                                    player.toPlayerXsItem()
                                )
                        }
                    }
                }
            }
        }
    }

    override fun showRewards(rewards: Rewards) {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with no parent, so the returned root is attached by the fragment's container.
        val view = FragmentChallengeSummaryTeamBinding.inflate(inflater, null, false)
        binding = view
        return view.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the destroyed view hierarchy be released.
        binding = null
    }
}
