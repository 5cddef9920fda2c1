/*
 * Routes each live player-profile event from playerXsFlow to the matching uiItemMapper call, but
 * only while the fragment's view is resumed. When the view drops below RESUMED, collection is
 * cancelled, and a fresh collect starts when it resumes.
 */
package app.playerprofile2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.playerprofile2.PlayerProfileFragment.PlayerProfileEvent

suspend fun PlayerProfileFragment.collectLiveEventUpdates() {
    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        playerXsFlow.collect { playerProfileEvent ->
            when (playerProfileEvent) {
                is PlayerProfileEvent.PushMatchAction -> uiItemMapper.mapMatchAction(playerProfileEvent.matchAction)
                is PlayerProfileEvent.PushMatch -> {
                    // Mapping a live score needs both the players and the match carried by this
                    // event.
                    uiItemMapper.mapLiveMatchScore(playerProfileEvent.playerXs, playerProfileEvent.match)
                }
                is PlayerProfileEvent.PushMoreMatches -> {
                    uiItemMapper.mapMoreMatches(playerProfileEvent.matchActions)
                }
                is PlayerProfileEvent.PushPlayerXs -> uiItemMapper.mapLivePlayers(playerProfileEvent.playerXs)
            }
        }
    }
}
