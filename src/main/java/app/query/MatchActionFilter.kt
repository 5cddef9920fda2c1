package app.query

import app.matchaction.MatchActionRepository.MatchActionQuery.ChallengeMatchActionQuery

/** The team score tab's query of the challenge's match actions, highlights only or all (MACT1). */
fun MatchActionFilter(challengeId: Long, highlightEvent: Boolean) = ChallengeMatchActionQuery(challengeId, highlightEvent)
