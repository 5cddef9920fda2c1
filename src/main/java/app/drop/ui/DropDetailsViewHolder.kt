/*
 * Binds a DropDetails entry into its row. Visibility of the two link views follows the drop's link
 * types, the description fills the text view, and per-bag scarcity figures go into a nested
 * two-column grid. Full binds and payload binds both go through updateDetails. The nested adapter
 * is built on the first bind that has scarcity data and is reused for later binds of the same
 * holder.
 */
package app.drop.ui

import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import app.drop.LinkType
import app.drop.ui.DropUiItem.DropDetails
import app.error.BaseRecyclerViewAdapter
import app.error.GridSpacingDecoration
import app.error.ItemViewDelegate
import app.error.MultiTypeAdapter
import app.ui.binding.ItemListDropDetailsBinding
import dimens.ViewDimens
import com.google.common.collect.ImmutableMap
import com.rensafen.tfc.R

class DropDetailsViewHolder(
        val binding: ItemListDropDetailsBinding,
        adapter: BaseRecyclerViewAdapter<DropUiItem, DropViewHolder>
) : DropViewHolder(adapter, binding.root) {

    init {
        binding.textMore.setOnClickListener {
        }
        binding.buttonWhatInside.setOnClickListener {
        }
    }

    companion object {
        const val NO_POSITION = -1
    }

    override fun bind(item: DropUiItem) {
        updateDetails(item)
    }

    override fun bindWithPayloads(item: DropUiItem, payloads: List<Any>) {
        super.bindWithPayloads(item, payloads)
        // After the base handling, each payload equal to DROP_DETAILS_PAYLOAD_CHANGE triggers
        // updateDetails and other payloads are ignored, so a payload listed twice updates twice.
        payloads.forEach { payload ->
            when (payload) {
                DROP_DETAILS_PAYLOAD_CHANGE -> {
                    updateDetails(item)
                }
            }
        }

    }

    fun updateDetails(item: DropUiItem) {
        // Items of any other type are ignored and the row keeps what it showed.
        if (item is DropDetails) {
            val drop = item.drop
            // A null link list, or one with no link of the matching type, hides the view; links of
            // only the Excel type show the inside button and hide the more text.
            binding.textMore.isVisible = drop.links?.find { it.type == LinkType.LINK_TYPE_ADDITIONAL_INFO.value } != null
            binding.buttonWhatInside.isVisible = drop.links?.find { it.type == LinkType.LINK_TYPE_EXCEL_URL.value } != null
            binding.text.text = drop.description

            // When the drop has no details, bag or scarcity list, the nested grid is left alone
            // and keeps any list submitted earlier to this holder.
            drop.dropDetails?.bag?.scarcityPerBag?.let {
                with(binding.recyclerView) {
                    // Setup runs once per holder, so rebinding neither replaces the adapter nor
                    // stacks another spacing decoration.
                    if (this.adapter == null) {
                        // Adapter handling only the scarcity rows
                        val scarcityDelegate = DropScarcityDelegate()
                        val delegates = ImmutableMap.builderWithExpectedSize<Class<out DropUiItem>, ItemViewDelegate<DropUiItem, DropViewHolder>>(4)
                        delegates.put(scarcityDelegate.modelClass, scarcityDelegate)
                        this.adapter = MultiTypeAdapter<DropUiItem, DropViewHolder>(delegates.build())
                        layoutManager = GridLayoutManager(context, 2)
                        addItemDecoration(GridSpacingDecoration(2, ViewDimens.getDimen(this, R.dimen.app_item_list_divider)))
                    }

                    // Every scarcity entry is paired with the drop total, so three bags yield
                    // three DropScarcity cells sharing one total.
                    val total = drop.total
                    // Any exception from the cast or the submission is caught and dropped, so the
                    // grid keeps its previous contents and the rest of the row stays bound.
                    try {
                        (this.adapter as MultiTypeAdapter<DropUiItem, DropViewHolder>).submitList(it.map { item -> DropUiItem.DropScarcity(item, total) })
                    } catch (e: Exception) {
                    }
                }
            }
        }
    }
}
