/*
 * While the view is resumed, submits each list emitted by uiItemMapper.scope to the adapter.
 */
package app.teamscore

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun TeamScoreFragment.uiUpdatesSubscription() {
  viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
    uiItemMapper.scope.collect { uiItems ->
      adapter.submitList(uiItems)
    }
  }
}
