/*
 * Feeds mapped UI items into the lineup adapter while the fragment's view is RESUMED, stopping
 * collection below that state and starting it again on resume.
 */
package app.lineup

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

class UiUpdatesCollector(private val fragment: LineUpFragment) {

    suspend fun collectUiUpdates() {
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            fragment.uiItemMapper.scope.collect { uiItems ->
                fragment.adapter.submitList(uiItems)
            }
        }
    }
}
