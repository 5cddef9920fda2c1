/*
 * Fills a match overview row with fixed texts: a "KICK-OFF in" tag and pairs of team codes. The
 * bound item is never read, so every row of this kind looks the same.
 */
package app.stadium.details

import app.error.BaseRecyclerViewAdapter
import app.ui.binding.MatchOverviewBinding

class KickOffViewHolder(
    adapter: BaseRecyclerViewAdapter<FeedItem, out BaseViewHolder>,
    val binding: MatchOverviewBinding
) : BaseViewHolder(adapter, binding.root) {
    override fun bind(item: FeedItem) {
        binding.tag.setText("KICK-OFF in")
        binding.callback.setText("FCB:BUB")
        binding.repository.setText("ARS:AJX")
        binding.fixture.setText("SGE:B04")
        binding.replacementText.setText("BMG:S04")
        binding.flag.setText("FCBJUU")
    }
}
