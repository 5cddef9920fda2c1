/*
 * A no-argument callback that resets a ChallengeHolder's time text to the formatted duration of
 * zero.
 */
package app.challenges.discovery

import app.challenges.discovery.DiscoveryChallengeAdapter.ChallengeHolder
import app.format.NumberFormatter

internal class ChallengeTimeReset(private val holder: ChallengeHolder) : () -> Unit {

    override fun invoke() {
        holder.binder.time.text = NumberFormatter.formatDuration(0)
    }
}
