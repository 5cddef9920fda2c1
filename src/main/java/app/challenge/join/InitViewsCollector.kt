/*
 * Feeds the join dialog's list: while the fragment's view is resumed, each list the mapper emits
 * is submitted to the adapter.
 */
package app.challenge.join

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun JoinChallengeFragment.collectInitViews() {
      viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            joinChallengeUiItemMapper.getItemsFlow().collect { items ->
                  adapter.submitList(items)
            }
      }
}
