/*
 * Extension on ChallengeDetailsFragment that forwards fully loaded, non-null challenge data to the
 * fragment's uiItemMapper.
 */
package app.challenge.details

import app.prize.Challenge
import app.prize.PrizePools
import app.user3.User
import app.challenge2.UserChallenge
import challenges.UserMini

// Maps the loaded challenge data into UI items.
suspend fun ChallengeDetailsFragment.onDataLoaded(
    challenge: Challenge,
    userChallenge: UserChallenge,
    prizePools: PrizePools,
    challengeProducts: List<UserMini>,
    hasActiveChallenge: Boolean,
    hasSubscription: Boolean,
    user: User
) {
    // Suspends until mapItems returns; challengeProducts is passed in the items position.
    uiItemMapper.mapItems(
        challenge,
        prizePools,
        user,
        userChallenge,
        challengeProducts,
        hasActiveChallenge,
        hasSubscription
    )
}
