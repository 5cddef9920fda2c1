/*
 * Hands each new UI item list from uiItemMapper to the adapter, only while the fragment's view is
 * resumed.
 */
package app.playerprofile2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

suspend fun PlayerProfileFragment.collectUiUpdates() {
    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        uiItemMapper.uiItems().collect {
            adapter.submitList(it)
        }
    }
}
