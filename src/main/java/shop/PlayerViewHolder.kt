/*
 * Binds the marketplace promo row. The first view is a button whose clicks go to the adapter
 * through an AdapterItemClickListener, and the second is a PlayerView fed by a per-holder
 * PlayerManager. bind prepares the marketplace clip without repeat, and bindWithPayloads maps
 * visibility payload strings to play, stop, pause-and-remember or resume.
 */
package shop

import app.challenge.requirements.AdapterItemClickListener
import app.error.BaseRecyclerViewAdapter
import app.platform.ExoMediaSourceFactory
import app.platform.PlayerManager
import com.rensafen.tfc.R
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.material.button.MaterialButton
import solver.ItemShopBinding

class PlayerViewHolder(
    val binding: ItemShopBinding,
    exoPlayerCache: ExoMediaSourceFactory,
    adapter: BaseRecyclerViewAdapter<*, *>
) : ShopItemViewHolder(adapter, binding.root) {

    val exoPlayerHelper = PlayerManager(binding.root.context, exoPlayerCache)

    /**
     * The click listener is set once per holder, at creation, rather than on every bind.
     */
    init {
        (binding.firstView as MaterialButton).setOnClickListener(AdapterItemClickListener(this, 4, adapter))
    }

    override fun bind(item: ShopListItem) {
        // Only Holder items do anything here; any other ShopListItem leaves the player untouched.
        if (item is ShopListItem.Holder) {
            exoPlayerHelper.apply {
                setRepeat(false)
                seekTo(R.raw.dufflebag_marketplace)
                (binding.secondView as PlayerView).player = player
            }
        }
    }

    /**
     * Same payload handling as the landing row: exact string matches, applied in order so the last
     * match wins, with unknown strings ignored.
     */
    override fun bindWithPayloads(item: ShopListItem, payloads: List<Any>) {
        payloads.forEach { payload ->
            when (payload) {
                "com.rensafen.tfc.helper.RecyclerViewOnScrollVisibilityHelper.PAY_LOAD_ITEM_IS_COMPLETELY_VISIBLE" -> {
                    exoPlayerHelper.setPlaying(true)
                }
                "com.rensafen.tfc.helper.RecyclerViewOnScrollVisibilityHelper.PAY_LOAD_ITEM_VISIBLE_ROCK_STAR" -> {
                    exoPlayerHelper.setPlaying(true)
                }
                "com.rensafen.tfc.helper.RecyclerViewOnScrollVisibilityHelper.PAY_LOAD_ITEM_IS_AT_LEAST_PARTIALLY_VISIBLE" -> {
                    exoPlayerHelper.setPlaying(false)
                }
                "com.rensafen.tfc.helper.RecyclerViewOnScrollVisibilityHelper.PAY_LOAD_ITEM_IS_NOT_VISIBLE_ITEM" -> {
                    exoPlayerHelper.setPlaying(false)
                }
                "com.rensafen.tfc.components.base.BaseRecyclerViewAdapter.PAY_LOAD_NOT_VISIBLE" -> {
                    exoPlayerHelper.pauseAndRemember()
                }
                "com.rensafen.tfc.components.base.BaseRecyclerViewAdapter.PAY_LOAD_VISIBLE" -> {
                    exoPlayerHelper.resumeIfNeeded()
                }
            }
        }
    }

    companion object {
        const val defaultValue: Int = 0
    }
}
