/*
 * Keeps the fragment's subcategory adapter in step with a flow of item lists. The flow is reached
 * through subCatUiItemMapper.scope. Each emitted list is submitted to subCatAdapter, and
 * onSubCategoriesCommitted is called from the commit callback.
 */
package wardrobe

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.FlowCollector

class SubToSubCatUiItemUpdates(private val fragment: WardrobeFragment) {

    suspend fun run() {
        // The block starts each time the view lifecycle reaches RESUMED and is cancelled when it
        // drops below. Collection therefore restarts on every resume, and run suspends until the
        // view lifecycle is destroyed.
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            SubToSubCatUpdateCollector(fragment).collect()
        }
    }

    private class SubToSubCatUpdateCollector(private val fragment: WardrobeFragment) {

        suspend fun collect() {
            fragment.subCatUiItemMapper.scope.collect(SubCatListCollector(fragment))
        }

        private class SubCatListCollector(private val fragment: WardrobeFragment) :
            FlowCollector<List<WardrobeItem>?> {
            /**
             * The value, null included, goes straight to submitList.
             */
            override suspend fun emit(value: List<WardrobeItem>?) {
                // the fragment is notified once the new list has been committed
                fragment.subCatAdapter.submitList(value) { fragment.onSubCategoriesCommitted() }
            }
        }
    }
}
