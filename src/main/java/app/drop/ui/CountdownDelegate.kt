/*
 * Builds and manages rows for DropUiItem.DropCountdown items. createViewHolder inflates the
 * countdown cell, binds it and passes the date formatter to a CountdownViewHolder, which starts
 * its timer when bound. When the row leaves the window, onViewDetachedFromWindow cancels that
 * timer so it stops ticking. The same layout id serves as the view type.
 */
package app.drop.ui

import android.view.LayoutInflater
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import app.error.BaseRecyclerViewAdapter
import app.error.ItemViewDelegate
import app.platform.DateFormatter
import app.ui.binding.CellCountdownBinding
import com.rensafen.tfc.R

class CountdownDelegate(
    private val dateFormatter: DateFormatter
) : ItemViewDelegate<DropUiItem, DropViewHolder>(DropUiItem.DropCountdown::class.java) {

    override fun createViewHolder(
        adapter: BaseRecyclerViewAdapter<*, *>,
        parent: RecyclerView
    ): DropViewHolder {
        val view = LayoutInflater
            .from(parent.context)
            .inflate(R.layout.item_list_drop_cell_countdown_2, parent, false)

        val binding = CellCountdownBinding.bind(view)
        return CountdownViewHolder(binding, dateFormatter, adapter as BaseRecyclerViewAdapter<DropUiItem, DropViewHolder>)
    }

    override fun areItemsTheSame(first: DropUiItem, second: DropUiItem): Boolean {
        // Identity compares the whole drop objects, while contents compare only their ids, so a
        // drop whose id stays the same but whose other fields change still counts as unchanged
        // content.
        return (first as DropUiItem.DropCountdown).drop == (second as DropUiItem.DropCountdown).drop
    }

    override fun areContentsTheSame(first: DropUiItem, second: DropUiItem): Boolean {
        return (first as DropUiItem.DropCountdown).drop.id == (second as DropUiItem.DropCountdown).drop.id
    }

    override fun onViewAttachedToWindow(holder: DropViewHolder) {
        super.onViewAttachedToWindow(holder)
    }

    override fun onViewDetachedFromWindow(holder: DropViewHolder) {
        super.onViewDetachedFromWindow(holder)
        (holder as CountdownViewHolder).countDownTimer?.cancel()
    }

    @LayoutRes
    override fun getViewType(): Int = R.layout.item_list_drop_cell_countdown_2
}
