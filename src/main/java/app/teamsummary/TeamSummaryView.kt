/*
 * View contract for the team summary, adding one callback that receives TeamStats.
 */
package app.teamsummary

import app.challenges.summary.ChallengeSummaryView
import app.scoring.TeamStats

interface TeamSummaryView : ChallengeSummaryView<TeamSummaryView, TeamSummaryPresenter> {
    fun bindStats(stats: TeamStats)
}
