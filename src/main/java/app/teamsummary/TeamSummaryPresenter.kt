/*
 * Presenter contract for the team summary screen, tied to its view.
 */
package app.teamsummary

import app.challenges.summary.ChallengeSummaryPresenterContract

interface TeamSummaryPresenter : ChallengeSummaryPresenterContract<TeamSummaryPresenter, TeamSummaryView>
