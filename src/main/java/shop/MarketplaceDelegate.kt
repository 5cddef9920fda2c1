/*
 * Creates the marketplace promo row. It inflates the marketplace layout, requires the button,
 * player and text views, and wraps them in an ItemShopBinding for a PlayerViewHolder that shares
 * the injected media source factory. Holder items carry nothing to compare, so both diff checks
 * accept any pair.
 */
package shop

import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.error.BaseRecyclerViewAdapter
import app.error.BaseViewHolder
import app.error.ItemViewDelegate
import app.platform.ExoMediaSourceFactory
import androidx.viewbinding.ViewBindings
import com.rensafen.tfc.R
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.material.button.MaterialButton
import solver.ItemShopBinding

class MarketplaceDelegate(private val exoPlayerCache: ExoMediaSourceFactory) : ItemViewDelegate<ShopListItem.Holder, BaseViewHolder<*>>(ShopListItem.Holder::class.java) {

    /**
     * Returns true for every pair, so an old and a new Holder item are never told apart by content
     * or by identity.
     */
    override fun areContentsTheSame(oldItem: ShopListItem.Holder, newItem: ShopListItem.Holder): Boolean = true

    override fun areItemsTheSame(oldItem: ShopListItem.Holder, newItem: ShopListItem.Holder): Boolean = true

    @Suppress("UNCHECKED_CAST")
    override fun createViewHolder(adapter: BaseRecyclerViewAdapter<*, *>, parent: RecyclerView): BaseViewHolder<*> {
        val rootView = LayoutInflater.from(parent.context).inflate(R.layout.item_list_shop_marketplace, parent, false)
        // the id of the view being looked up, reported if it is missing
        var missingId = R.id.button_check_it_out
        // As in the other delegates, missingId is set before each lookup so the thrown message
        // names the first absent view; when all three views are found, the holder is returned.
        val buttonCheckItOut = ViewBindings.findChildViewById<MaterialButton>(rootView, R.id.button_check_it_out)
        if (buttonCheckItOut != null) {
            missingId = R.id.player_view
            val playerView = ViewBindings.findChildViewById<PlayerView>(rootView, R.id.player_view)
            if (playerView != null) {
                missingId = R.id.text_marketplace
                val textMarketplace = ViewBindings.findChildViewById<TextView>(rootView, R.id.text_marketplace)
                if (textMarketplace != null) {
                    return PlayerViewHolder(
                        ItemShopBinding(rootView as ConstraintLayout, buttonCheckItOut, playerView, textMarketplace, 4),
                        exoPlayerCache,
                        adapter
                    )
                }
            }
        }
        // Reached only if one of the three lookups returned null.
        throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(missingId))
    }

    override fun getViewType(): Int = 25
}
