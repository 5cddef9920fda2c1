/*
 * Creates and manages the row for purchased top-up items under view type 16. createViewHolder
 * inflates the layout, checks that each required view exists, casts the views into a
 * PlayerControlsBinding and wraps that in a PurchasedCoinsViewHolder. The attach, detach and
 * recycle hooks then drive the holder's PlayerManager. Attach hands the player to the PlayerView
 * and starts it, detach takes it away from the view again, and recycle releases it. Every hook
 * casts its holder to PurchasedCoinsViewHolder, so it relies on receiving only holders this
 * delegate created.
 */
package app.braralor

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import app.error.BaseRecyclerViewAdapter
import app.braralor.EldeLinViewHolder as BaseViewHolder
import app.braralor.EldeLinViewHolder
import app.error.ItemViewDelegate
import app.ui.binding.PlayerControlsBinding
import com.rensafen.tfc.R
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.material.button.MaterialButton

/**
 * Handles only EldeLinTopUpPurchased items, under view type 16.
 */
class PurchasedCoinsDelegate :
    ItemViewDelegate<EldeLinItem, BaseViewHolder>(EldeLinItem.EldeLinTopUpPurchased::class.java) {

    /**
     * Returns true for every pair, so the differ treats any two items routed here as the same row.
     * Because areContentsTheSame is also true, a new list never rebinds an existing row of this
     * type.
     */
    override fun areItemsTheSame(oldItem: EldeLinItem, newItem: EldeLinItem): Boolean {
        return true
    }

    override fun areContentsTheSame(oldItem: EldeLinItem, newItem: EldeLinItem): Boolean {
        return true
    }

    override fun createViewHolder(
        adapter: BaseRecyclerViewAdapter<*, *>,
        parent: RecyclerView
    ): BaseViewHolder {
        val v: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_list_coin_shop_top_up_coins_purchased, parent, false)
        // Every lookup throws NullPointerException naming the resource when its view is absent, so
        // a layout that lacks one fails at creation instead of at bind.
        val buttonContinueWithPayment = v.findViewById<View?>(
            R.id.button_continue_with_payment
        ) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(v.resources.getResourceName(R.id.button_continue_with_payment))
        )
        val groupDetails = v.findViewById<View?>(R.id.group_details)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(v.resources.getResourceName(R.id.group_details))
            )
        val imageCoin = v.findViewById<View?>(R.id.image_coin)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(v.resources.getResourceName(R.id.image_coin))
            )
        val imageTfcLogo = v.findViewById<View?>(R.id.image_tfc_logo)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(v.resources.getResourceName(R.id.image_tfc_logo))
            )
        val imgFlash = v.findViewById<View?>(R.id.img_flash)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(v.resources.getResourceName(R.id.img_flash))
            )
        // Required by the layout, but not kept in the binding
        if (v.findViewById<View?>(R.id.img_led) == null) {
            throw NullPointerException(
                "Missing required view with ID: ".plus(v.resources.getResourceName(R.id.img_led))
            )
        }
        val imgLogo = v.findViewById<View?>(R.id.img_logo)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(v.resources.getResourceName(R.id.img_logo))
            )
        val playerView = v.findViewById<View?>(R.id.player_view)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(v.resources.getResourceName(R.id.player_view))
            )
        val textCancel = v.findViewById<View?>(R.id.text_cancel)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(v.resources.getResourceName(R.id.text_cancel))
            )
        val title_text = v.findViewById<View?>(R.id.text_pack_name)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(v.resources.getResourceName(R.id.text_pack_name))
            )
        val syneNia = v.findViewById<View?>(R.id.text_pack_value)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(v.resources.getResourceName(R.id.text_pack_value))
            )
        // Required by the layout, but not kept in the binding
        if (v.findViewById<View?>(R.id.text_title) == null) {
            throw NullPointerException(
                "Missing required view with ID: ".plus(v.resources.getResourceName(R.id.text_title))
            )
        }

        // Each view is cast to the type the binding expects; a view of another class throws
        // ClassCastException here.
        val binding = PlayerControlsBinding(
            root = v as ConstraintLayout,
            button = buttonContinueWithPayment as MaterialButton,
            detailsGroup = groupDetails as Group,
            icon = imageCoin as ImageView,
            ggsTaLogo = imageTfcLogo as ImageView,
            flash = imgFlash as ImageView,
            logo = imgLogo as ImageView,
            player = playerView as PlayerView,
            cancel = textCancel as TextView,
            title = title_text as TextView,
            number = syneNia as TextView
        )

        // The adapter arrives with star projections; the cast relies on this delegate only being
        // registered with a EldeLinItem adapter.
        @Suppress("UNCHECKED_CAST")
        return PurchasedCoinsViewHolder(
            binding,
            adapter as BaseRecyclerViewAdapter<EldeLinItem, out EldeLinViewHolder>
        )
    }

    /**
     * Runs on every attach, not only the first. It turns repeat off, connects the holder's player
     * to the PlayerView, then seeks and starts playback.
     */
    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        (holder as PurchasedCoinsViewHolder).player.setRepeat(false)
        holder.binding.player.player = holder.player.player
        holder.player.seekTo(R.raw.activity_coin)
        holder.player.start()
    }


    /**
     * Detaching the player from the view on detach keeps a reused holder from showing the
     * previous row's playback.
     */
    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        (holder as PurchasedCoinsViewHolder).binding.player.player = null
    }

    /**
     * Releases the holder's PlayerManager when the row is recycled.
     */
    override fun onViewRecycled(holder: BaseViewHolder?) {
        (holder as PurchasedCoinsViewHolder).player.release()
    }

    /**
     * Must match the value the adapter uses to route EldeLinTopUpPurchased items to this delegate.
     */
    override fun getViewType(): Int {
        return 16
    }
}
