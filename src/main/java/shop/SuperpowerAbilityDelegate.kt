/*
 * Creates and diffs the superpower ability row. The ShopItemViewHolder import is aliased as
 * BaseViewHolder, so this delegate's holder type is ShopItemViewHolder rather than the app.error
 * BaseViewHolder used by the other delegates here. createViewHolder requires two included cells,
 * binds each one with the same cell binding class, requires a text view, and returns a
 * RewardInfoViewHolder built from a MultiBinding.
 */
package shop

import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.error.BaseRecyclerViewAdapter
import shop.ShopItemViewHolder as BaseViewHolder
import shop.ShopItemViewHolder
import app.error.ItemViewDelegate
import app.ui.binding.MultiBinding
import app.ui.binding.CellShopDetailsBinding as CellBottomBinding
import androidx.viewbinding.ViewBindings
import com.rensafen.tfc.R

class SuperpowerAbilityDelegate : ItemViewDelegate<ShopListItem.ShopDetailsSuperpowerAbility, BaseViewHolder>(ShopListItem.ShopDetailsSuperpowerAbility::class.java) {

    override fun areContentsTheSame(
        oldItem: ShopListItem.ShopDetailsSuperpowerAbility,
        newItem: ShopListItem.ShopDetailsSuperpowerAbility
    ): Boolean {
        // Only affiliateLink decides equal contents, so changes to other ability fields are not
        // detected by this check.
        return oldItem.itemAbility.affiliateLink == newItem.itemAbility.affiliateLink
    }

    override fun areItemsTheSame(
        oldItem: ShopListItem.ShopDetailsSuperpowerAbility,
        newItem: ShopListItem.ShopDetailsSuperpowerAbility
    ): Boolean {
        // Identity requires the whole itemAbility to be equal.
        return oldItem.itemAbility == newItem.itemAbility
    }

    @Suppress("UNCHECKED_CAST")
    override fun createViewHolder(adapter: BaseRecyclerViewAdapter<*, *>, parent: RecyclerView): BaseViewHolder {
        val rootView = LayoutInflater.from(parent.context).inflate(R.layout.item_list_shop_details_superpower_ability, parent, false)
        // the id of the view being looked up, reported if it is missing
        var missingId = R.id.cell_coins
        val cellCoins = ViewBindings.findChildViewById<android.view.View>(rootView, R.id.cell_coins)
        if (cellCoins != null) {
            // Each cell is bound as soon as it is found, before the next lookup, while missingId
            // still names the first view that is absent.
            val cellCoinsBinding = CellBottomBinding.bind(cellCoins)
            missingId = R.id.cell_xp
            val cellXp = ViewBindings.findChildViewById<android.view.View>(rootView, R.id.cell_xp)
            if (cellXp != null) {
                val cellXpBinding = CellBottomBinding.bind(cellXp)
                missingId = R.id.text_view
                val textView = ViewBindings.findChildViewById<android.view.View>(rootView, R.id.text_view) as TextView?
                if (textView != null) {
                    return RewardInfoViewHolder(
                        MultiBinding(rootView as ConstraintLayout, cellCoinsBinding, cellXpBinding, textView, 3),
                        adapter as BaseRecyclerViewAdapter<ShopListItem, ShopItemViewHolder>
                    )
                }
            }
        }
        // Reached only if cell_coins, cell_xp or text_view was not found.
        throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(missingId))
    }

    override fun getViewType(): Int {
        return 23
    }
}
