/*
 * Shows a row's required items as a horizontal nested list. The holder builds its own
 * MultiTypeAdapter once, with a single delegate for ShopSubItem, and wires it to the row's
 * RecyclerView. On each bind it wraps every required item in a ShopSubItem and submits the new
 * list.
 */
package shop

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.error.BaseRecyclerViewAdapter
import app.error.ItemViewDelegate
import app.error.ListDividerDecoration
import app.error.MultiTypeAdapter
import app.platform.DateFormatter
import app.platform.ImageLoader
import app.ui.binding.RequiredItemsBinding
import com.rensafen.tfc.R

class RequiredItemsViewHolder(
    binding: RequiredItemsBinding,
    networkImageLoader: ImageLoader,
    dateFormatter: DateFormatter,
    adapter: BaseRecyclerViewAdapter<ShopListItem, out ShopItemViewHolder>
) : ShopItemViewHolder(adapter, binding.root) {

    val requiredItemsAdapter: MultiTypeAdapter<ShopListItem, ShopItemViewHolder>

    init {
        // The delegate map is cast to the adapter's expected type without a check; only
        // ShopSubItem has a delegate, and ShopSubItem is the only row type bind submits.
        requiredItemsAdapter = MultiTypeAdapter(
            mapOf(
                ShopListItem.ShopSubItem::class.java to ShopItemDelegate(
                    networkImageLoader = networkImageLoader,
                    dateFormatter = dateFormatter,
                    isCompact = false,
                    showPrice = true
                )
            ) as Map<Class<out ShopListItem>, ItemViewDelegate<ShopListItem, ShopItemViewHolder>>
        )

        binding.apply {
            (recyclerViewRequiredItems as RecyclerView).apply {
                addItemDecoration(ListDividerDecoration(resources.getDimensionPixelSize(R.dimen.app_player_card_xs_closeable_divider), 0, false))
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                // The divider decoration and horizontal layout manager are set once here, so
                // rebinding only swaps the submitted list.
                requiredItemsAdapter.attachRecyclerView(this)
            }
        }


        // The nested adapter is given the outer adapter's mediaSession at holder creation.
        requiredItemsAdapter.mediaSession = adapter.mediaSession
    }

    override fun bind(item: ShopListItem) {
        if (item is ShopListItem.ShopDetailsRequiredItems) {
            requiredItemsAdapter.submitList(item.requiredItems.map { ShopListItem.ShopSubItem(it) })
        }
    }
}
