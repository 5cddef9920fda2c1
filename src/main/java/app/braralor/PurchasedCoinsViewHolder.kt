package app.braralor

import android.graphics.Color
import app.error.BaseRecyclerViewAdapter
import app.platform.PlayerManager
import app.ui.binding.PlayerControlsBinding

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
            // Fades the coin icon to fully transparent over 500 ms; the end action does nothing.
            binding.icon.animate().alpha(0.0f).setDuration(500).withEndAction {
            }.start()
        }
    }

    companion object {
        const val DEFAULT_VALUE = Color.TRANSPARENT
    }
}
