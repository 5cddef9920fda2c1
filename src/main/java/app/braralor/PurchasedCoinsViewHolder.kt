package app.braralor

import android.graphics.Color
import android.view.View
import app.format.NumberFormatter
import app.error.BaseRecyclerViewAdapter
import app.platform.PlayerManager
import app.ui.binding.PlayerControlsBinding
import com.rensafen.tfc.R

class PurchasedCoinsViewHolder(
    val binding: PlayerControlsBinding,
    adapter: BaseRecyclerViewAdapter<EldeLinItem, out EldeLinViewHolder>
) : EldeLinViewHolder(adapter, binding.root) {

    val player: PlayerManager = PlayerManager(binding.root.context, null)

    init {
        binding.button.setOnClickListener {

        }
        binding.title.setOnClickListener {

        }
    }

    override fun bind(item: EldeLinItem) {
        // Any item that is not a EldeLinItem throws ClassCastException here; only the purchased
        // top-up variant changes anything.
        val eldeLinItem = item as EldeLinItem


        if (eldeLinItem is EldeLinItem.EldeLinTopUpPurchased) {
            // Fades the coin icon to fully transparent over 500 ms, then shows the pack's name and
            // coins (a bonus of zero shows only the coins).
            binding.icon.animate().alpha(0.0f).setDuration(500).withEndAction {
                binding.avatar.visibility = View.GONE
                binding.groupHeader.visibility = View.VISIBLE
                val syneNia = eldeLinItem.syneNia
                binding.subtitle.text = syneNia.name
                val bonus = syneNia.bonusCoins
                binding.badge.text = if (bonus != null && bonus != 0) binding.badge.context.getString(
                    R.string.text_coin_shop_value_with_bonus_coins, NumberFormatter.format(syneNia.coins), NumberFormatter.format(bonus)
                ) else NumberFormatter.format(syneNia.coins)
            }.start()
        }
    }

    companion object {
        const val DEFAULT_VALUE = Color.TRANSPARENT
    }
}
