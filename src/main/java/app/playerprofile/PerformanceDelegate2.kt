/*
 * Supplies the header row for a PlayerProfileItem.FullPerformanceHeaderItem. It matches headers
 * for list diffs and builds a PerformanceSpinnerHolder with fresh competition and spinner
 * adapters, under view type 7.
 */
package app.playerprofile

import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import app.error.BaseRecyclerViewAdapter
import app.error.BaseViewHolder
import app.error.ItemViewDelegate
import app.ui.binding.LandingBinding

class PerformanceDelegate2 : ItemViewDelegate<Any, BaseItemHolder>(PlayerProfileItem.FullPerformanceHeaderItem::class.java) {

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        val old = oldItem as PlayerProfileItem.FullPerformanceHeaderItem
        val new = newItem as PlayerProfileItem.FullPerformanceHeaderItem
        // Old [A, B] against new [A] matches, old [A] against new [A, B] does not, and an empty
        // new list always matches.
        return old.competitions.containsAll(new.competitions)
    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        // Always true, so a matched header is never rebound for content changes.
        return true
    }

    override fun createViewHolder(
        adapter: BaseRecyclerViewAdapter<*, *>,
        parent: RecyclerView
    ): BaseViewHolder<*> {
        val inflater = LayoutInflater.from(parent.context)
        val binding = LandingBinding.inflate(
            inflater,
            parent,
            false
        )

        // Each holder gets its own pair of adapters built on the RecyclerView's context.
        val competitionAdapter = CompetitionAdapter(parent.context)
        val performanceSpinnerAdapter = PerformanceSpinnerAdapter(parent.context)

        return PerformanceSpinnerHolder(
            binding,
            adapter as BaseRecyclerViewAdapter<PlayerProfileItem, out BaseItemHolder>,
            competitionAdapter,
            performanceSpinnerAdapter
        )
    }


    override fun getViewType(): Int = 7
}
