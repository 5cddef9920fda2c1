/*
 * Builds the category-all row of the shop list for ShopListItem.Spacer items under view type 3.
 * Any two spacers compare equal in both identity and content, so diffing never reports a change
 * between them.
 */
package shop

import android.support.v4.media.d_2
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.error.BaseRecyclerViewAdapter
import app.error.BaseViewHolder
import app.error.ItemViewDelegate
import app.ui.binding.LabelBinding
import com.rensafen.tfc.R

class CategoryAllDelegate : ItemViewDelegate<ShopListItem.Spacer, BaseViewHolder<*>>(ShopListItem.Spacer::class.java) {

    override fun areItemsTheSame(oldItem: ShopListItem.Spacer, newItem: ShopListItem.Spacer) = true

    override fun areContentsTheSame(oldItem: ShopListItem.Spacer, newItem: ShopListItem.Spacer) = true

    override fun getViewType(): Int = 3

    override fun createViewHolder(adapter: BaseRecyclerViewAdapter<*, *>, parent: RecyclerView): BaseViewHolder<*> {
        // The layout root must contain text_view_name.
        val view = d_2.b(parent, R.layout.item_list_shop_category_all, parent, false)
        val nameView = ViewBindings.findChildViewById<TextView>(view, R.id.text_view_name)
        // If text_view_name is absent, creation fails at once and the message names that resource,
        // instead of handing a null view to LabelBinding.
        if (nameView == null) {
            throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.text_view_name)
            )
        }
        // The cast requires the layout root to be a ConstraintLayout; any other root throws
        // ClassCastException.
        val layout = view as ConstraintLayout
        return ShopCategoryAllViewHolder(
            adapter,
            LabelBinding(layout, nameView, 1)
        )
    }
}
