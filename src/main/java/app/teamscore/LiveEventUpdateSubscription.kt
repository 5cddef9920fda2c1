package app.teamscore

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

/**
 * Collection runs only while the view is resumed; events emitted while paused are not handled
 * here, and any other event type is ignored.
 */
internal suspend fun TeamScoreFragment.liveEventUpdateSubscription() {
  viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
    events.collect { event ->
      when (event) {
        is TeamScoreEvent.PushMatchAction -> uiItemMapper.handleMatchAction(event.matchAction)
        is TeamScoreEvent.PushUserChallenge -> uiItemMapper.handleUserChallenge(event.userChallenge)
        is TeamScoreEvent.PushMoreMatches -> uiItemMapper.handleMatchActions(event.matchActions)
        else -> {
          //NO-OP
        }
      }
    }
  }
}
