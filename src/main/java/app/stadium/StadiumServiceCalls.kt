/*
 * Adapts the challenge and match services for the stadium screen's loaders. Sponsors are read
 * once: fetchSponsor suspends until the first result and returns a plain list. Matches stay a flow
 * for the subscriber to collect.
 */
package app.stadium

import app.challenge3.ChallengeService
import app.match.Match
import app.prize.Sponsor
import app.repository.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import match.service.MatchUpdates

/** The challenge's sponsors (CHS4) as one answer for [SponsorLoader]; a failed request throws its error. */
internal suspend fun ChallengeService.fetchSponsor(challengeId: Long): List<Sponsor?> =
    when (val result = getChallengeSponsors(challengeId).first()) {
        is Result.Success -> result.value ?: emptyList()
        is Result.Failure -> throw result.error
        // A null first result yields no sponsors rather than an error; first() itself throws
        // NoSuchElementException if the flow ends without emitting anything.
        null -> emptyList()
    }

/** The challenge's matches (MATC1), fetched again every ten seconds, for [MatchUpdateSubscriber]. */
internal fun MatchUpdates.fetchMatches(challengeId: Long): Flow<Result<List<Match>>> =
    getPeriodicMatchUpdate(challengeId)
