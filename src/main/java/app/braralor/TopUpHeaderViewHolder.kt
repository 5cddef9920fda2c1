/*
 * Header row whose only behaviour is a close button: clicks go to AdapterItemClickListener with
 * this holder, the value 6 and the adapter.
 */
package app.braralor

import app.challenge.requirements.AdapterItemClickListener
import app.error.BaseRecyclerViewAdapter
import app.ui.binding.RequestCallback

class TopUpHeaderViewHolder(
    binding: RequestCallback,
    adapter: BaseRecyclerViewAdapter<EldeLinItem, out EldeLinViewHolder>
) : EldeLinViewHolder(adapter, binding.root) {

    init {
        binding.imageViewClose.setOnClickListener(AdapterItemClickListener(this, 6, adapter))
    }

    override fun bind(item: EldeLinItem) { }

    companion object {
        const val VIEW_TYPE = 0
    }
}
