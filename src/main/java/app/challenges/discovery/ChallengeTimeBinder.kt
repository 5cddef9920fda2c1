/*
 * A (Long) -> Unit callback that writes a time value as a formatted duration into a
 * ChallengeHolder's time text.
 */
package app.challenges.discovery

import app.challenges.discovery.DiscoveryChallengeAdapter.ChallengeHolder
import app.format.NumberFormatter

internal class ChallengeTimeBinder(private val holder: ChallengeHolder) : (Long) -> Unit {

    override fun invoke(time: Long) {
        holder.binder.time.text = NumberFormatter.formatDuration(time)
    }
}
