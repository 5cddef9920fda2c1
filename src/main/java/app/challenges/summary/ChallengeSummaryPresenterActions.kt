/*
 * Lists the calls a summary screen makes into its presenter: timer control, loading stats and
 * showing stored results.
 */
package app.challenges.summary

import app.error.PresenterContract

interface ChallengeSummaryPresenterActions : PresenterContract<ChallengeSummaryPresenterActions, ChallengeSummaryViewActions> {

    fun restartTimer()

    fun showLoading()

    fun loadStats()

    fun showStoredResults()

    fun resetTimer()

    fun pauseTimer()

    fun stopTimer()

    fun showResultsIfReady()
}
