/*
 * Presenter contract for the discovery screen, receiving header taps and the index of a tapped
 * competition.
 */
package app.challenges.discovery

import app.error.PresenterContract

interface ChallengePresenter : PresenterContract<ChallengePresenter, DiscoveryView> {
    fun onScoreClicked()
    fun onBalanceClicked()
    fun onDivisionsClicked()
    fun onHelpClicked()
    fun onCompetitionClicked(position: Int)
}
