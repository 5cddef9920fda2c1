/*
 * Forwards its RecyclerView, when the adapter is attached, to every shop item view holder whose
 * view is already a child, so those holders know which RecyclerView hosts them.
 */
package shop.details

import adapters.AdapterMap
import androidx.recyclerview.widget.RecyclerView
import app.error.MultiTypeAdapter
import shop.ShopItemViewHolder
import shop.ShopListItem
import viewutils.childViews

class ShopAdapterAttachHandler(adapterMap: AdapterMap) :
        MultiTypeAdapter<ShopListItem, ShopItemViewHolder>(adapterMap) {

    // Hands the recycler view to every shop item holder currently shown
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        recyclerView.childViews()
                .map { recyclerView.getChildViewHolder(it) }
                .forEach {
                    // Holders of other types are skipped, and holders created after this call are
                    // not reached by this method.
                    if (it is ShopItemViewHolder) {
                        it.attachToRecyclerView(recyclerView)
                    }
                }
    }
}
