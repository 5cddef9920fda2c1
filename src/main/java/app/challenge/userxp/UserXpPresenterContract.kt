/*
 * Presenter contract for the XP summary screen, adding nothing to the summary contract.
 */
package app.challenge.userxp

import app.challenges.summary.ChallengeSummaryPresenterContract

interface UserXpPresenterContract :
    ChallengeSummaryPresenterContract<UserXpPresenterContract, UserXpView>
