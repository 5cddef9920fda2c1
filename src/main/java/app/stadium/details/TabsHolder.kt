/*
 * Holds a TabLayout row, reports tab selections to the adapter's mediaSession, and on bind selects
 * the tab that matches the item. Before a tab's view is handed on, it is tagged true for the
 * second tab and false otherwise.
 */
package app.stadium.details

import app.error.BaseRecyclerViewAdapter
import views.SingleChildBinding
import com.google.android.material.tabs.TabLayout

class TabsHolder(
    adapter: BaseRecyclerViewAdapter<FeedItem, out BaseViewHolder>,
    private val binding: SingleChildBinding
) : BaseViewHolder(adapter, binding.root) {

    init {
        with(binding.content as TabLayout) {
            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    val position = this@TabsHolder.adapterPosition
                    // Selections made while the holder has no adapter position are dropped.
                    if (position > -1 && tab != null) {
                        tab.view.tag = tab.position == 1
                        adapter
                            .mediaSession
                            ?.i1(
                                adapter,
                                this@TabsHolder,
                                tab.view,
                                position
                            )
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    // Currently we're not using unselect
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                    // Currently we're not using reselect
                }
            })
        }
    }

    override fun bind(item: FeedItem) {
        with(item) {
            when (this) {
                is FeedItem.EventsTab -> {
                    // isHighlights picks the second tab, otherwise the first. Selecting a tab that
                    // is not already selected fires onTabSelected, so a bind can itself report to
                    // the adapter.
                    val tab = ((binding.content as TabLayout).getTabAt(if (isHighlights) 1 else 0))
                    tab?.select()
                }

                else -> {
                }
            }
        }
    }
}
