/*
 * Callback that forwards each received Long to the header holder's updateStartTime.
 */
package app.challenge.requirements

internal class LongValueLambda(
  private val receiver: ChallengeDetailsLineupAdapter.HeaderViewHolder
) : (Long) -> Unit {
  override fun invoke(value: Long) {
    receiver.updateStartTime(value)
  }
}
