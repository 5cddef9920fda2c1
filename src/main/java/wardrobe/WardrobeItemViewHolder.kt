/*
 * Base holder for wardrobe rows. Clicks on the row go to a ViewClickDispatcher, binding forwards
 * to hooks that subclasses override, and selection is read from an adapter.
 */
package wardrobe

import android.view.View
import app.error.BaseRecyclerViewAdapter
import app.error.BaseViewHolder
import app.ralbedor.ViewClickDispatcher

abstract class WardrobeItemViewHolder(
  val adapter: BaseRecyclerViewAdapter<WardrobeItem, *>,
  itemView: View
) : BaseViewHolder<WardrobeItem>(itemView) {

  companion object {
    const val ITEM_VIEW_TYPE: Int = 0
  }

  init {
    itemView.setOnClickListener(ViewClickDispatcher(3, this))
  }

  /** The item and outfit tiles draw through bindItem and bindPayloads; the other rows override bind. */
  override fun bind(t: WardrobeItem) = bindItem(t)

  /**
   * Payload updates go to bindPayloads, whose default does nothing.
   */
  override fun bindWithPayloads(t: WardrobeItem, payloads: List<Any>) = bindPayloads(t, payloads)

  open fun bindItem(data: Any) {}

  open fun bindPayloads(data: Any, payloads: List<Any>) {}

  fun isPositionSelected(position: Int): Boolean = adapter.isSelected(position)

  /**
   * Uses the adapter passed in, not the holder's own, at the holder's current position.
   */
  fun isSelectionEnabled(adapter: BaseRecyclerViewAdapter<*, *>): Boolean = adapter.isSelected(bindingAdapterPosition)
}
