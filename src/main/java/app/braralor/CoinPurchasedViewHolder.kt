/*
 * Holds the coins-purchased row and owns a PlayerManager built from the row's context. Shop-button
 * taps go to the shared row click, and bind fades the flash image out before fading the details
 * group in.
 */
package app.braralor

import app.error.BaseRecyclerViewAdapter
import app.platform.PlayerManager
import app.ui.binding.CoinPurchasedBinding

internal class CoinPurchasedViewHolder(
    val binding: CoinPurchasedBinding,
    adapter: BaseRecyclerViewAdapter<EldeLinItem, out EldeLinViewHolder>
) : EldeLinViewHolder(adapter, binding.root) {

    companion object {
        const val DEFAULT_ID2 = 0
    }

    /**
     * Created once per holder; CoinPurchasedDelegate binds it, unbinds it and releases it.
     */
    val player: PlayerManager = PlayerManager(binding.root.context, null)

    init {
        binding.buttonGoToShop.setOnClickListener { onClick() }
    }

    override fun bind(item: EldeLinItem) {
        if (item is EldeLinItem.EldeLinCoinsPurchased) {
            // The details fade starts only from the flash fade's end action, so the two 500 ms
            // animations run one after the other, 1000 ms in all.
            binding.imgFlash
                .animate()
                .alpha(0f)
                .setDuration(500L)
                .withEndAction {
                    binding.groupDetails
                        .animate()
                        .alpha(1f)
                        .setDuration(500L)
                        .start()
                }
                .start()
        }
    }
}
