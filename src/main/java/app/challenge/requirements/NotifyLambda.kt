/*
 * No-argument callback that hands the adapter and the avatars holder to the adapter's media
 * controller; it does nothing when none is set.
 */
package app.challenge.requirements

import app.error.BaseRecyclerViewAdapter

internal class NotifyLambda(
    private val adapter: BaseRecyclerViewAdapter<ChallengeDetailsLineupAdapter.ChallengeListItem, ChallengeDetailsLineupAdapter.BaseItemViewHolder>,
    private val holder: ChallengeDetailsLineupAdapter.AvatarsViewHolder
) : Function0<Unit> {
  override fun invoke() {
    adapter.mediaController?.I0(adapter, holder)
  }
}
