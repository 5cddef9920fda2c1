package app.challenge.summary

/**
 * View side of the user coins summary page.
 */
interface ChallengeSummaryView : app.challenges.summary.ChallengeSummaryView<ChallengeSummaryView, ChallengeSummaryPresenter>
