/*
 * Supplies the list row for DropUiItem.DropPlaceholder items: it inflates a UserProfileBinding,
 * wraps it in a DropItemViewHolder and reports its own layout id as the view type. Both diff
 * checks return true, so any two placeholder items compare as the same item with unchanged
 * contents.
 */
package app.drop.ui

import android.view.LayoutInflater
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import app.error.BaseRecyclerViewAdapter
import app.error.ItemViewDelegate
import app.ui.binding.UserProfileBinding
import com.rensafen.tfc.R

class ConnectWalletInfoDelegate :
    ItemViewDelegate<DropUiItem, DropViewHolder>(DropUiItem.DropPlaceholder::class.java) {

    override fun createViewHolder(
        adapter: BaseRecyclerViewAdapter<*, *>,
        parent: RecyclerView
    ): DropViewHolder {
        val binding = UserProfileBinding.inflate(
            LayoutInflater.from(parent.context),
            parent
        )
        return DropItemViewHolder(binding, adapter as BaseRecyclerViewAdapter<DropUiItem, DropViewHolder>)
    }

    @LayoutRes
    override fun getViewType(): Int = R.layout.item_list_user_profile_connect_wallet_info

    override fun areItemsTheSame(first: DropUiItem, second: DropUiItem): Boolean = true

    override fun areContentsTheSame(first: DropUiItem, second: DropUiItem): Boolean = true
}
