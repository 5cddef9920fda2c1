/*
 * Shows a popular drop's scarcity image by handing the binding's image view and the dropEvent's
 * scarcityImage to the image loader. It does this both on a full bind and when the PAYLOAD marker
 * arrives.
 */
package app.drop.ui

import app.error.BaseRecyclerViewAdapter
import app.platform.ImageLoader as NetworkImageLoader
import bindings.DropPopularBinding

class DropPopularViewHolder(
    private val binding: DropPopularBinding,
    private val networkImageLoader: NetworkImageLoader,
    adapter: BaseRecyclerViewAdapter<DropUiItem, DropViewHolder>
) : DropViewHolder(adapter, binding.root) {

    override fun bind(item: DropUiItem) {
        if (item !is DropUiItem.DropPopular) return
        networkImageLoader.loadImage(binding.imageViewScarcity, item.dropEvent.scarcityImage, null)
    }

    override fun bindWithPayloads(item: DropUiItem, payloads: List<Any>) {
        super.bindWithPayloads(item, payloads)
        payloads.forEach { payload ->
            if (payload == DropPopularFactory.PAYLOAD) {
                // return@forEach skips only this payload instead of leaving bindWithPayloads, so
                // later payloads in the list are still checked.
                if (item !is DropUiItem.DropPopular) return@forEach
                networkImageLoader.loadImage(binding.imageViewScarcity, item.dropEvent.scarcityImage, null)
            }
        }
    }
}
