/*
 * Turns WardrobeItem.SubCategoryItem entries into TitleViewHolder rows inflated from the title
 * layout, under view type 3.
 */
package wardrobe

import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import app.error.BaseRecyclerViewAdapter
import app.error.BaseViewHolder
import app.error.ItemViewDelegate
import viewbindings.TitleBinding

class TitleDelegate : ItemViewDelegate<Any, BaseViewHolder<*>>(WardrobeItem.SubCategoryItem::class.java) {

    /**
     * Identity is equality of the whole subCategory value, while contents compare only its id. So
     * two entries with equal ids but otherwise different subCategory values are treated as
     * different rows.
     */
    override fun areItemsTheSame(
        oldItem: Any,
        newItem: Any
    ): Boolean = (oldItem as WardrobeItem.SubCategoryItem).subCategory == (newItem as WardrobeItem.SubCategoryItem).subCategory

    override fun areContentsTheSame(
        oldItem: Any,
        newItem: Any
    ): Boolean = (oldItem as WardrobeItem.SubCategoryItem).subCategory.id == (newItem as WardrobeItem.SubCategoryItem).subCategory.id

    /**
     * With attachToParent set to false, the RecyclerView adds the inflated view itself.
     */
    override fun createViewHolder(
        adapter: BaseRecyclerViewAdapter<*, *>,
        parent: RecyclerView
    ): BaseViewHolder<*> =
        TitleViewHolder(
            (adapter as BaseRecyclerViewAdapter<WardrobeItem, out WardrobeItemViewHolder>),
            TitleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

    override fun getViewType(): Int = 3
}
