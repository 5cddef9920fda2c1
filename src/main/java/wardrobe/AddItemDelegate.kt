/*
 * Renders WardrobeItem.AddItem rows: the delegate inflates the add-card layout, wraps it in a
 * ColorItemHolder tied to the adapter, and reports view type 5.
 */
package wardrobe

import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import app.error.BaseRecyclerViewAdapter
import app.error.BaseViewHolder
import app.error.ItemViewDelegate
import wardrobe.WardrobeAddBinding as MaterialCardBinding

class AddItemDelegate : ItemViewDelegate<Any, BaseViewHolder<*>>(WardrobeItem.AddItem::class.java) {

    /**
     * Always false, so no old AddItem row is ever matched to a new one, and the contents check
     * below never decides anything for these rows.
     */
    override fun areItemsTheSame(
        oldItem: Any,
        newItem: Any
    ): Boolean = false

    override fun areContentsTheSame(
        oldItem: Any,
        newItem: Any
    ): Boolean = true

    override fun createViewHolder(
        adapter: BaseRecyclerViewAdapter<*, *>,
        parent: RecyclerView
    ): BaseViewHolder<*> = ColorItemHolder(
        (adapter as BaseRecyclerViewAdapter<WardrobeItem, *>),
        MaterialCardBinding.inflate(LayoutInflater.from(parent.context),parent, false))

    override fun getViewType(): Int = 5
}
