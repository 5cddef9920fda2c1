/*
 * Callback that sets the header holder's start time to zero.
 */
package app.challenge.requirements

internal class ResetLambda(
  private val receiver: ChallengeDetailsLineupAdapter.HeaderViewHolder
) : Function0<Unit> {
  override fun invoke() {
    receiver.updateStartTime(0L)
  }
}
