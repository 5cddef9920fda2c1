/*
 * Supplies the list row for the coins-purchased item. It inflates the binding and creates the
 * holder, and it drives the holder's PlayerManager through the attach, detach and recycle
 * callbacks.
 */
package app.braralor

import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import app.error.BaseRecyclerViewAdapter
import app.error.ItemViewDelegate
import app.ui.binding.CoinPurchasedBinding
import com.rensafen.tfc.R

internal class CoinPurchasedDelegate : ItemViewDelegate<EldeLinItem.EldeLinCoinsPurchased, CoinPurchasedViewHolder>(EldeLinItem.EldeLinCoinsPurchased::class.java) {

    companion object {
        private const val VIEW_TYPE = 5
    }

    /**
     * Both diff checks always return true, so any two coins-purchased items count as the same item
     * with unchanged content.
     */
    override fun areItemsTheSame(oldItem: EldeLinItem.EldeLinCoinsPurchased, newItem: EldeLinItem.EldeLinCoinsPurchased): Boolean {
        return true
    }

    override fun areContentsTheSame(oldItem: EldeLinItem.EldeLinCoinsPurchased, newItem: EldeLinItem.EldeLinCoinsPurchased): Boolean {
        return true
    }

    override fun createViewHolder(adapter: BaseRecyclerViewAdapter<*, *>, parent: RecyclerView): CoinPurchasedViewHolder {
        val binding = CoinPurchasedBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CoinPurchasedViewHolder(binding, adapter as BaseRecyclerViewAdapter<EldeLinItem, EldeLinViewHolder>)
    }

    /**
     * On each attach the player is set not to repeat and is bound to the view. It then gets seekTo
     * with R.raw.activity_coin, followed by skipNext. Detaching only unbinds the view, so the
     * PlayerManager stays alive until recycling releases it.
     */
    override fun onViewAttachedToWindow(viewHolder: CoinPurchasedViewHolder) {
        viewHolder.player.setRepeat(false)
        viewHolder.binding.playerView.player = viewHolder.player.player
        viewHolder.player.seekTo(R.raw.activity_coin)
        viewHolder.player.skipNext()
    }

    override fun onViewDetachedFromWindow(viewHolder: CoinPurchasedViewHolder) {
        viewHolder.binding.playerView.player = null
    }

    /**
     * The holder may be null here, and in that case nothing is released.
     */
    override fun onViewRecycled(viewHolder: CoinPurchasedViewHolder?) {
        viewHolder?.player?.release()
    }

    public override fun getViewType(): Int {
        return VIEW_TYPE
    }
}
