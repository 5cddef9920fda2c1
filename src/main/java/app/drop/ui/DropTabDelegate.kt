/*
 * Supplies the row for DropUiItem.DropLoading items: it inflates the tab layout, binds it as an
 * ImageSpacerBinding and wraps it in a DropTabViewHolder whose bind does nothing. Both diff checks
 * return true, so loading rows always count as the same unchanged item. The attach and detach
 * overrides only call through to the base class.
 */
package app.drop.ui

import android.view.LayoutInflater
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import app.error.BaseRecyclerViewAdapter
import app.error.ItemViewDelegate
import app.ui.binding.ImageSpacerBinding
import com.rensafen.tfc.R

class DropTabDelegate : ItemViewDelegate<DropUiItem, DropViewHolder>(
    DropUiItem.DropLoading::class.java
) {

    override fun areItemsTheSame(o1: DropUiItem, o2: DropUiItem): Boolean {
        return true
    }

    override fun areContentsTheSame(o1: DropUiItem, o2: DropUiItem): Boolean {
        return true
    }

    override fun createViewHolder(
        adapter: BaseRecyclerViewAdapter<*, *>,
        parent: RecyclerView
    ): DropViewHolder {
        val view = LayoutInflater
            .from(parent.context)
            .inflate(R.layout.item_list_drop_tab, parent, false)
        val binding = ImageSpacerBinding.bind(view)
        // The unchecked cast narrows the adapter to the drop types that the holder constructor
        // requires.
        return DropTabViewHolder(binding, adapter as BaseRecyclerViewAdapter<DropUiItem, DropViewHolder>)
    }

    override fun onViewAttachedToWindow(holder: DropViewHolder) {
        super.onViewAttachedToWindow(holder)
    }

    override fun onViewDetachedFromWindow(holder: DropViewHolder) {
        super.onViewDetachedFromWindow(holder)
    }

    @LayoutRes
    override fun getViewType(): Int = R.layout.item_list_drop_tab
}
