/*
 * While the fragment's view is resumed, forwards each pushed match action, user challenge or batch
 * of matches to uiItemMapper and ignores other events.
 */
package app.teamscore

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.teamscore.TeamScoreFragment.TeamScoreEvent

internal suspend fun TeamScoreFragment.liveEventUpdateSubscription() {
  // Collection is cancelled below RESUMED and restarts on each resume, so events arriving
  // meanwhile are missed.
  viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
    events.collect { event ->
      when (event) {
        is TeamScoreEvent.PushMatchAction -> uiItemMapper.saveMatch(event.matchAction)
        is TeamScoreEvent.PushUserChallenge -> uiItemMapper.updateEvent(event.userChallenge)
        is TeamScoreEvent.PushMoreMatches -> uiItemMapper.saveMatches(event.matchActions)
        else -> {
          //NO-OP
        }
      }
    }
  }
}
