/*
 * Handles ShopItem entries under view type 2. Each entry gets a SelectedImageHolder built on an
 * inflated image binding.
 */
package wardrobe

import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import app.error.BaseRecyclerViewAdapter
import app.error.BaseViewHolder
import app.error.ItemViewDelegate
import app.ui.binding.ItemImageBinding

class WardrobeAdapterDelegate : ItemViewDelegate<Any, BaseViewHolder<*>>(WardrobeItem.ShopItem::class.java) {

    override fun getViewType(): Int = 2

    override fun createViewHolder(
        adapter: BaseRecyclerViewAdapter<*, *>,
        parent: RecyclerView
    ): BaseViewHolder<*> =
        SelectedImageHolder((adapter as BaseRecyclerViewAdapter<WardrobeItem, *>), ItemImageBinding.inflate(LayoutInflater.from(parent.context), parent))

    /**
     * No old and new item are ever reported as the same entry, so the true from areContentsTheSame
     * never marks a matched pair unchanged.
     */
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean = false

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = true
}
