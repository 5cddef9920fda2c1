/*
 * Feeds the list items produced by the fragment's item mapper into its adapter while the
 * fragment's view is resumed.
 */
package app.challenge.details

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.challenge.requirements.ChallengeDetailsLineupAdapter
import kotlinx.coroutines.flow.FlowCollector

internal class UiUpdatesCoroutine(private val fragment: ChallengeDetailsFragment) {
    suspend operator fun invoke() {
        val scope = fragment.viewLifecycleOwner
        val inState = Lifecycle.State.RESUMED
        // repeatOnLifecycle starts the collector each time the view reaches RESUMED and cancels it
        // when the view drops below that state. It returns only once the view lifecycle is
        // destroyed.
        scope.repeatOnLifecycle(inState) { UiItemsCollector(fragment)() }
    }

    class UiItemsCollector(private val fragment: ChallengeDetailsFragment) {
        suspend operator fun invoke() {
            fragment.uiItemMapper.dispatcher.collect(UiListHandler(fragment))
        }

        class UiListHandler(private val fragment: ChallengeDetailsFragment) :
            FlowCollector<List<ChallengeDetailsLineupAdapter.ChallengeListItem>> {
            override suspend fun emit(value: List<ChallengeDetailsLineupAdapter.ChallengeListItem>) {
                // Each emitted list is handed to the adapter as a whole.
                fragment.adapter.submitList(value)
            }
        }
    }
}
