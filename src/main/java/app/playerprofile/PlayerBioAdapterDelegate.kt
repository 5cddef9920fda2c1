/*
 * Adapter delegate for bio rows in the player profile list. It handles only
 * PlayerProfileItem.BioItem, tells list diffing whether two bio rows are the same and unchanged,
 * and inflates the bio binding into a PlayerBioViewHolder that gets this delegate's image loader
 * and date formatter.
 */
package app.playerprofile

import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import app.error.BaseRecyclerViewAdapter
import app.error.BaseViewHolder
import app.error.ItemViewDelegate
import app.platform.DateFormatter
import app.platform.ImageLoader
import app.ui.binding.ItemListPlayerProfileBioBinding

class PlayerBioAdapterDelegate(
    private val dateFormatter: DateFormatter,
    private val networkImageLoader: ImageLoader
) : ItemViewDelegate<PlayerProfileItem.BioItem, BaseItemHolder>(PlayerProfileItem.BioItem::class.java) {


    /**
     * Identity compares only the player id, while content equality below uses full player equality.
     */
    override fun areItemsTheSame(old: PlayerProfileItem.BioItem, new: PlayerProfileItem.BioItem): Boolean {
        return old.player.id == new.player.id
    }

    override fun areContentsTheSame(old: PlayerProfileItem.BioItem, new: PlayerProfileItem.BioItem): Boolean {
        return old.player == new.player
    }

    override fun createViewHolder(adapter: BaseRecyclerViewAdapter<*, *>, parent: RecyclerView): BaseViewHolder<*> {

        // attachToRoot is false because RecyclerView attaches the item view itself when the holder
        // is laid out.
        val binding = ItemListPlayerProfileBioBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return PlayerBioViewHolder(binding, adapter, networkImageLoader, dateFormatter)
    }

    /**
     * Fixed view type the adapter uses to route bio rows to this delegate.
     */
    override fun getViewType() = 6


}
