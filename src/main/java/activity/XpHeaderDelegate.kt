/*
 * Supplies the XP header row to the adapter: view type 0, an XpHeaderViewHolder built from an
 * inflated XpHeaderBinding, and diff checks on the user's Level. It also drives the holder's
 * PlayerManager through the row's life: the player goes onto the playerView on attach, release is
 * called on detach, and the player is reset and rebound on recycle. Every callback casts its
 * holder to XpHeaderViewHolder, so only this delegate's rows may reach it.
 */
package activity

import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import app.error.BaseRecyclerViewAdapter
import app.error.BaseViewHolder
import activity.AnyRowDelegate as ItemViewDelegate
import com.rensafen.tfc.R
import databinding.XpHeaderBinding

class XpHeaderDelegate : ItemViewDelegate(ActivityItem.ActivityXpHeader::class.java) {

    override fun getViewType() = 0

    override fun areContentsTheSame(old: Any, new: Any): Boolean {
        val previous = old as ActivityItem.ActivityXpHeader
        val next = new as ActivityItem.ActivityXpHeader
        return previous.userLevel == next.userLevel
    }

    /**
     * Any two headers count as the same item, so a new Level redraws the existing header instead
     * of replacing it.
     */
    override fun areItemsTheSame(old: Any, new: Any): Boolean {
        val previous = old as ActivityItem.ActivityXpHeader
        val next = new as ActivityItem.ActivityXpHeader
        return true
    }

    override fun createViewHolder(
            adapter: BaseRecyclerViewAdapter<*, *>,
            parent: RecyclerView
    ): BaseViewHolder<*> = XpHeaderViewHolder(
            binding = XpHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            adapter = adapter
    )

    /**
     * The holder parameter is nullable, but the cast needs a non-null XpHeaderViewHolder; null or
     * any other holder makes it throw.
     */
    override fun onViewRecycled(holder: ClickableViewHolder?) {
        val viewHolder = holder as XpHeaderViewHolder
        viewHolder.player.apply {
            setRepeat(false)
            // Inside apply, player resolves to the PlayerManager's own player property, the same
            // object the attach callback places on the view.
            viewHolder.binding.playerView.player = player
            seekTo(R.raw.activity_xp)
            skipNext()
        }
    }

    /**
     * Attaches the player to the view while the row is on screen.
     */
    override fun onViewAttachedToWindow(holder: ClickableViewHolder) {
        val viewHolder = holder as XpHeaderViewHolder
        viewHolder.binding.playerView.player = viewHolder.player.player
    }

    override fun onViewDetachedFromWindow(viewHolder: ClickableViewHolder) {
        val xpHeaderHolder = viewHolder as XpHeaderViewHolder
        // Release is called every time the row scrolls off screen, while the attach callback hands
        // the view the player again when the row returns.
        xpHeaderHolder.player.release()
    }
}
