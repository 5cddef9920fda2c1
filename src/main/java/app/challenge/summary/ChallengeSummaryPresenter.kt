/*
 * Presenter contract type that pairs the challenge summary presenter with its view.
 */
package app.challenge.summary

import app.challenges.summary.ChallengeSummaryPresenterContract

interface ChallengeSummaryPresenter : ChallengeSummaryPresenterContract<ChallengeSummaryPresenter, ChallengeSummaryView>
