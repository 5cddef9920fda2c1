/*
 * A no-argument callback that resets an OldChallengeHolder's time text to the formatted duration
 * of zero.
 */
package app.challenges.discovery

import app.challenges.discovery.DiscoveryChallengeAdapter.OldChallengeHolder
import app.format.NumberFormatter

internal class CompetitionTimeReset(private val holder: OldChallengeHolder) : () -> Unit {

    override fun invoke() {
        holder.binder.time.text = NumberFormatter.formatDuration(0)
    }
}
