/*
 * A (Long) -> Unit callback that writes a time value as a formatted duration into an
 * OldChallengeHolder's time text.
 */
package app.challenges.discovery

import app.challenges.discovery.DiscoveryChallengeAdapter.OldChallengeHolder
import app.format.NumberFormatter

internal class CompetitionTimeBinder(private val holder: OldChallengeHolder) : (Long) -> Unit {
    override fun invoke(time: Long) {
        holder.binder.time.text = NumberFormatter.formatDuration(time)
    }
}
