/*
 * While the fragment's view is at least resumed, collects the mapper's outfits flow and hands each
 * emitted list to the category adapter. repeatOnLifecycle cancels the collecting job when the view
 * drops below resumed and starts a new one on the next resume.
 */
package wardrobe

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.FlowCollector

class CatUiItemUpdatesCollector(
    private val presenter: WardrobeFragment
) {
    suspend operator fun invoke() {
        presenter.viewLifecycleOwner.repeatOnLifecycle(
            Lifecycle.State.RESUMED
        ) {
            CatUiItemCollectJob(presenter)()
        }
    }

    internal class CatUiItemCollectJob(
        private val presenter: WardrobeFragment
    ) {
        suspend operator fun invoke() {
            presenter.catUiItemMapper.apply {
                outfitsFlow.collect(CatUiItemListCollector(presenter))
            }
        }

        internal class CatUiItemListCollector(
            private val presenter: WardrobeFragment
        ) : FlowCollector<List<WardrobeItem>> {

            override suspend fun emit(
                value: List<WardrobeItem>
            ) {
                val adapter = presenter.getCatAdapter()

                // Passed as the submit callback, so the scroll to the selected category runs only
                // after the adapter has taken the new list.
                val func = Runnable { presenter.scrollToSelectedCat() }

                adapter.submitList(
                    value,
                    func
                )
            }
        }
    }
}
