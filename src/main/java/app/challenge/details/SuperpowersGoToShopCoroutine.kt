/*
 * Closes the challenge details screen once a shop-opening event arrives from the fragment's
 * results holder. invoke hands the view lifecycle owner, the STARTED state and a collecting block
 * to b_2.M. That block collects the events through a nested handler, which finishes the host
 * activity.
 */
package app.challenge.details

import androidx.emoji2.text.b_2
import androidx.lifecycle.Lifecycle
import app.event.GlobalEvent
import app.event.ShopEvent
import kotlinx.coroutines.flow.FlowCollector
import app.challenge.details.ChallengeDetailsFragment

internal class SuperpowersGoToShopCoroutine(
    private val fragment: ChallengeDetailsFragment
) {

    suspend operator fun invoke() {
        b_2.M(fragment.getViewLifecycleOwner(), Lifecycle.State.STARTED) {
            SuperpowersGoToShopEventCollector(fragment)()
        }
    }

    class SuperpowersGoToShopEventCollector(
        private val fragment: ChallengeDetailsFragment
    ) {

        suspend operator fun invoke() {
            // Each collection uses a new handler bound to this fragment, and it lasts as long as
            // the events flow does.
            fragment.resultsHolder.getEvents().collect(ShopEventFinishHandler(fragment))
        }

        class ShopEventFinishHandler(
            private val fragment: ChallengeDetailsFragment
        ) : FlowCollector<GlobalEvent> {
            /**
             * Every global event passes through here; only a shop event of type OpenShopEvent
             * closes the activity, and a null activity is skipped.
             */
            override suspend fun emit(value: GlobalEvent) {
                if (value is GlobalEvent.ShopGlobalEvent && value.shopEvent is ShopEvent.OpenShopEvent) {
                    fragment.getActivity()?.finish()
                }
            }
        }
    }
}
