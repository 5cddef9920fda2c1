/*
 * Feeds each emitted UI item list into the fragment's adapter while the view is resumed, and
 * restarts collection on every resume.
 */
package app.braralor

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

class EldeLinUiItemUpdates(private val fragment: EldeLinFragment) {

    suspend fun subToUiItemUpdates() {
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            fragment.uiItemMapper.uiItems().collect {
                fragment.adapter.submitList(it)
            }
        }
    }
}
