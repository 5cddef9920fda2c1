/*
 * Builds a match-action stream for a challenge. It connects to the fixed url, subscribes to the
 * challenge's matches once the socket opens, drops events that are not messages, and casts each
 * message payload to a match action.
 */
package app.websocket

import app.prize.Challenge
import com.google.gson.Gson
import kotlinx.coroutines.flow.onEach
import app.platform.Logger
import okhttp3.OkHttpClient

class AppMatchActionWebSocketEvent(
    logger: Logger,
    gson: Gson,
    client: OkHttpClient,
    val url: String
) : MatchActionWebSocketEvent(logger, gson, client), ChallengeConnector {

    override fun connectChallenge(challenge: Challenge): MessageMappingFlow {
        val connect = connect(url)
        val challengeAction = ConnectChallengeAction(
            this,
            challenge
        )
        // Subscribing happens before filtering because the filter would drop the Open event that
        // triggers it.
        val flow = connect.onEach(challengeAction)
        val flow2 = MessageFilterFlow(flow)
        return MessageMappingFlow(flow2)
    }
}
