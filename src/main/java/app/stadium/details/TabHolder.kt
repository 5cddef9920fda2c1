/*
 * Shows the two ranking tabs and passes tab selection back through the owning adapter. bind
 * selects tab 1 for highlights and tab 0 otherwise, and a change of selection fires the listener
 * registered in init.
 */
package app.stadium.details

import app.error.BaseRecyclerViewAdapter
import app.ui.binding.RankingTabBinding
import com.google.android.material.tabs.TabLayout

class TabHolder(
    adapter: BaseRecyclerViewAdapter<FeedItem, out BaseViewHolder>,
    private val binding: RankingTabBinding
) : BaseViewHolder(adapter, binding.root) {
    /**
     * The listener is registered once per holder, so rebinds add no extra listeners.
     */
    init {
        binding.tabLayout.addOnTabSelectedListener(
            TabSelectListener(
                adapter,
                holder = this
            )
        )
    }

    override fun bind(item: FeedItem) {
        item as FeedItem

        when (item) {
            is FeedItem.EventsTab -> {
                // getTabAt returns null for a missing index, and then nothing is selected.
                binding.tabLayout
                    .getTabAt(if (item.isHighlights) 1 else 0)
                    ?.select()
            }
            else -> Unit
        }
    }

    class TabSelectListener(
        private val adapter: BaseRecyclerViewAdapter<FeedItem, out BaseViewHolder>,
        private val holder: TabHolder
    ) : TabLayout.OnTabSelectedListener {
        override fun onTabReselected(tab: TabLayout.Tab?) {
            // no-op
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
            // no-op
        }

        override fun onTabSelected(tab: TabLayout.Tab?) {
            tab?.apply {
                // The tab view's tag tells whether the second tab is the selected one
                view.tag = position == 1
                // Nothing is called when mediaSession is null. bindingAdapterPosition is
                // NO_POSITION when the holder is not bound.
                adapter.mediaSession?.i1(adapter, holder, view, holder.bindingAdapterPosition)
            }
        }
    }
}
