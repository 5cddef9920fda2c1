package shop

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.error.BaseRecyclerViewAdapter
import com.rensafen.tfc.R
import dimens.ViewDimens
import shop.ShopItemViewHolder as BaseShopViewHolder
import shop.ShopListItem as ShopUiItems

class ShopItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Offsets start from whatever the base decoration sets, and each branch below overwrites
        // only the sides it needs.
        super.getItemOffsets(outRect, view, parent, state)

        // item position
        var position = parent.getChildAdapterPosition(view)
        // A view that is being removed or not yet bound has no adapter position, so it keeps the
        // base offsets.
        if (position == RecyclerView.NO_POSITION) {
            return
        }

        // The unchecked cast assumes this decoration is only attached to lists whose adapter is
        // this base adapter type.
        val adapter = parent.adapter as BaseRecyclerViewAdapter<ShopUiItems, BaseShopViewHolder>
        val currentItem = adapter.getItem(position)

        // when the list starts with a header, the following positions are shifted by 1
        // so the grid columns are computed as if the header were not there
        if (position != 0) {
            val firstItem = adapter.getItem(0)
            // Only these two header kinds shift the column parity; any other first item leaves
            // positions as they are.
            if (firstItem is ShopUiItems.ShopFilterSearchHeader || firstItem is ShopUiItems.ItemsHeader) {
                position++
            }
        }

        // ShopSubItem is shown in a grid with two columns,
        // so the divider is split between neighbouring items
        val columnPosition = position % 2

        if (currentItem is ShopUiItems.ShopSubItem) {
            val sizeDivider = ViewDimens.getDimen(parent, R.dimen.app_item_list_divider_small)

            // With a divider of 10px, the left column gets left 0 and right 5, and the right
            // column gets left 5 and right 0, so the gap between the two cells is 10px.
            outRect.left = columnPosition * sizeDivider / 2
            outRect.right = sizeDivider - (columnPosition + 1) * sizeDivider / 2
            outRect.bottom = sizeDivider
        } else if (currentItem is ShopUiItems.Holder) {
            outRect.left = ViewDimens.getDimen(parent, R.dimen.app_item_marketplace_offset)
            outRect.right = ViewDimens.getDimen(parent, R.dimen.app_item_marketplace_offset)
        } else if (currentItem is ShopUiItems.ShopLandingUiItem) {
            outRect.bottom = ViewDimens.getDimen(parent, R.dimen.app_item_list_divider_small)
            outRect.top = ViewDimens.getDimen(parent, R.dimen.app_item_list_divider_small)
        } else {
            outRect.bottom = ViewDimens.getDimen(parent, R.dimen.app_item_list_divider_small)
        }
    }
}
