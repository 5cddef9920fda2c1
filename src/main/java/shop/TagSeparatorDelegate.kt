/*
 * Creates and diffs tag separator rows, whose inflated root is itself the TextView. Any two
 * separators count as the same item, and only a changed name marks their contents as different.
 */
package shop

import android.view.LayoutInflater
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.error.BaseRecyclerViewAdapter
import app.error.BaseViewHolder
import app.error.ItemViewDelegate
import app.ui.binding.TagSeparatorBinding as TagBinding
import com.rensafen.tfc.R

class TagSeparatorDelegate : ItemViewDelegate<ShopListItem.ShopDetailsTagSeparator, BaseViewHolder<*>>(ShopListItem.ShopDetailsTagSeparator::class.java) {

    override fun areContentsTheSame(oldItem: ShopListItem.ShopDetailsTagSeparator, newItem: ShopListItem.ShopDetailsTagSeparator): Boolean = oldItem.name == newItem.name

    override fun areItemsTheSame(oldItem: ShopListItem.ShopDetailsTagSeparator, newItem: ShopListItem.ShopDetailsTagSeparator): Boolean = true

    @Suppress("UNCHECKED_CAST")
    override fun createViewHolder(adapter: BaseRecyclerViewAdapter<*, *>, parent: RecyclerView): BaseViewHolder<*> {
        // The elvis guard throws a NullPointerException naming rootView if inflate yields null.
        val rootView = LayoutInflater.from(parent.context).inflate(R.layout.item_list_tag_separator, parent, false)
            ?: throw NullPointerException("rootView")
        // The cast requires the layout's root element to be a TextView; any other root throws a
        // ClassCastException.
        val textView = rootView as TextView
        return TagViewHolder(
            TagBinding(textView, 3, textView),
            adapter as BaseRecyclerViewAdapter<ShopListItem, ShopItemViewHolder>
        )
    }

    override fun getViewType(): Int = 19
}
