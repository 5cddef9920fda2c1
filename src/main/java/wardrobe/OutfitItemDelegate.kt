/*
 * Builds NetworkImageHolder rows for WardrobeItem.CategoryItem entries and hands each holder the
 * ImageLoader given to this delegate, under view type 1.
 */
package wardrobe

import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import app.error.BaseRecyclerViewAdapter
import app.error.BaseViewHolder
import app.error.ItemViewDelegate
import app.platform.ImageLoader
import app.ui.binding.ItemImageBinding

/**
 * Delegate that shows a category item as an image.
 */
class OutfitItemDelegate(private val callback: ImageLoader) : ItemViewDelegate<Any, BaseViewHolder<*>>(WardrobeItem.CategoryItem::class.java) {
    /**
     * Two rows count as the same item only when their whole category values are equal. Once they
     * are, their contents are compared by category id alone.
     */
    override fun areItemsTheSame(
        oldItem: Any,
        newItem: Any
    ): Boolean = (oldItem as WardrobeItem.CategoryItem).category == (newItem as WardrobeItem.CategoryItem).category

    override fun areContentsTheSame(
        oldItem: Any,
        newItem: Any
    ): Boolean = (oldItem as WardrobeItem.CategoryItem).category.id == (newItem as WardrobeItem.CategoryItem).category.id

    override fun createViewHolder(
        adapter: BaseRecyclerViewAdapter<*, *>,
        parent: RecyclerView
    ): BaseViewHolder<*> =
        NetworkImageHolder((adapter as BaseRecyclerViewAdapter<WardrobeItem, *>),callback,ItemImageBinding.inflate(LayoutInflater.from(parent.context),parent))

    /**
     * Type 1 keeps category rows apart from the title (3), add (5) and shop-more (8) delegates.
     */
    override fun getViewType(): Int  = 1
}
