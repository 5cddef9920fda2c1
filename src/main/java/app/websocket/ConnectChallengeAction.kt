/*
 * Reacts to the Open event by sending one JSON subscription frame per match of the challenge,
 * using the socket that the owner registered for its url.
 */
package app.websocket

import app.prize.Challenge
import com.google.gson.Gson
import okio.ByteString.Companion.encodeUtf8
import websocket.WebSocketSubscription

internal class ConnectChallengeAction(
    private val owner: AppMatchActionWebSocketEvent,
    private val challenge: Challenge?
) :
    suspend (WebSocketEvent.Event) -> Unit {

    override suspend fun invoke(event: WebSocketEvent.Event) {
        if (event is WebSocketEvent.Event.Open) {
            val gson = Gson()
            // A null challenge or null competitions gives an empty list, so nothing is sent. Two
            // competitions with 3 and 2 matches give 5 frames.
            val matchId = challenge?.challengeCompetitions
                ?.flatMap { it.matches }
                ?.map { gson.toJson(WebSocketSubscription(it.id)) } ?: emptyList()

            // If no socket is registered for the url, every subscription is skipped.
            owner.sockets[owner.url]?.let { socket ->
                matchId.forEach {
                    // The frame is sent as binary. If OkHttp refuses to queue it, this is only
                    // logged and the remaining frames are still tried.
                    if (!socket.send(it.encodeUtf8())) {
                        owner.logger.logFinish()
                    }
                }
            }
        }
    }
}
