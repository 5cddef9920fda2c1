/*
 * Shows a superpower ability's coin and experience rewards in two detail cells of a MultiBinding.
 * Coins go to the second cell and experience points to the third. Each filled cell is made
 * visible, has its background removed and gets a title plus a value formatted into a shared
 * placeholder string.
 */
package shop

import android.view.View
import app.ui.binding.MultiBinding
import app.ui.setFormattedText
import app.ui.setTextRes
import app.error.BaseRecyclerViewAdapter
import app.ui.binding.CellShopDetailsBinding as CellBottomBinding
import com.rensafen.tfc.R
import app.format.NumberFormatter

class RewardInfoViewHolder(
    private val binding: MultiBinding,
    adapter: BaseRecyclerViewAdapter<ShopListItem, ShopItemViewHolder>
) : ShopItemViewHolder(adapter, binding.getRoot()) {
    override fun bind(item: ShopListItem) {
        // Items other than ShopDetailsSuperpowerAbility return without changing any cell.
        with(item as? ShopListItem.ShopDetailsSuperpowerAbility ?: return){

            // A null coins value leaves the second cell as it is. Otherwise the value is turned
            // into a Double so formatDecimal can format it.
            this.itemAbility.coins?.toDouble()?.let { coins ->
                with(binding.second as CellBottomBinding) {
                    root.visibility = View.VISIBLE
                    root.background = null
                    textViewTitle.setTextRes(R.string.text_coins)
                    textViewValue.setFormattedText(R.string.text_placeholder_shop_details_superpower_ability_value, NumberFormatter.formatDecimal(coins))
                }
            }
            // Same rule as for coins: null experience points leave the third cell untouched.
            this.itemAbility.experiencePoints?.toDouble()?.let { xp ->
                with(binding.third as CellBottomBinding) {
                    root.visibility = View.VISIBLE
                    root.background = null
                    textViewTitle.setTextRes(R.string.text_shop_details_experience_points)
                    textViewValue.setFormattedText(R.string.text_placeholder_shop_details_superpower_ability_value, NumberFormatter.formatDecimal(xp))
                }
            }
        }
    }
}
