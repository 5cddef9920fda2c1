package wardrobe

import android.view.View
import app.error.BaseRecyclerViewAdapter
import app.error.BaseViewHolder
import app.ralbedor.ViewClickDispatcher

abstract class WardrobeItemViewHolder(
  val adapter: BaseRecyclerViewAdapter<WardrobeItem, out WardrobeItemViewHolder>,
  itemView: View
) : BaseViewHolder<WardrobeItem>(itemView) {

  companion object {
    const val ITEM_VIEW_TYPE: Int = 0
  }

  init {
    // Clicking anywhere on the item view is forwarded through a ViewClickDispatcher built with 3
    // and this holder.
    itemView.setOnClickListener(ViewClickDispatcher(3, this))
  }
}
