/*
 * Abstracts turning a challenge into a live stream of match actions.
 */
package app.websocket

import app.prize.Challenge

interface ChallengeConnector {
    fun connectChallenge(
        matches: Challenge
    ): MessageMappingFlow
}
