/*
 * Keeps the fragment's items adapter in step with a flow of item lists. The flow is reached
 * through uiItemMapper.scope. Each emitted list is submitted to itemsAdapter, and
 * onUiItemsCommitted is called from the commit callback.
 */
package wardrobe

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.FlowCollector

class UiItemUpdates(private val fragment: WardrobeFragment) {

    suspend fun run() {
        // Collection runs only while the view is at least RESUMED: it is cancelled on pause and
        // started afresh on each resume.
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            UiItemUpdateCollector(fragment).collect()
        }
    }

    private class UiItemUpdateCollector(private val fragment: WardrobeFragment) {

        suspend fun collect() {
            fragment.uiItemMapper.scope.collect(UiItemListCollector(fragment))
        }

        private class UiItemListCollector(private val fragment: WardrobeFragment) :
            FlowCollector<List<WardrobeItem>?> {

            /**
             * The value is passed as is, null included, to submitList.
             */
            override suspend fun emit(value: List<WardrobeItem>?) {
                // the fragment is notified once the new list has been committed
                fragment.itemsAdapter.submitList(value) { fragment.onUiItemsCommitted() }
            }

        }
    }
}
