/*
 * Shows each burn requirement as a card with its image, names, owned/required count, an animated
 * progress bar and two scarcity labels. Lists reach the base adapter through diffCallback, which
 * decides which rows change. onCreateViewHolder inflates a card and wraps it in UpgradeViewHolder.
 * A full bind, or a bind with the selection payload, runs populate, which rewrites every view of
 * the card. Clicks on the card root go to ClickDispatcher, which is given the holder and this
 * adapter.
 */
package talnotor

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.burn.ItemBurnRequirement
import app.burn.Scarcity
import app.error.BaseRecyclerViewAdapter
import app.error.BaseViewHolder
import app.platform.ImageLoader
import app.ui.animateProgress
import app.challenge.requirements.ClickDispatcher
import app.ui.binding.ItemUpgradeBinding
import com.rensafen.tfc.R

class UpgradeRoomAdapter(
    private val networkImageLoader: ImageLoader
) : BaseRecyclerViewAdapter<ItemBurnRequirement, BaseViewHolder<ItemBurnRequirement>>(diffCallback) {

    inner class UpgradeViewHolder(
        private val binding: ItemUpgradeBinding
    ) : BaseViewHolder<ItemBurnRequirement>(binding.root) {
        init {
            // The card root gets the click listener, so a tap anywhere on the card is handled
            // through ClickDispatcher with this holder and the enclosing adapter.
            binding.root.setOnClickListener(ClickDispatcher(this, 4, this@UpgradeRoomAdapter))
            // Make button unclickable; clicks are handled by the card
            binding.button.isClickable = false
            
        }

        /**
         * it.color must be in a form Color.parseColor accepts. The boost is cut down to a whole
         * number and a null boost counts as 0, so 12.9 shows "12% …". With no scarcity, the label
         * becomes INVISIBLE so it keeps its space, and the percent text is cleared so a reused
         * holder doesn't show the last row's value.
         */
        private fun setScarcityText(scarcityText: TextView, scarcityPercent: TextView, scarcity: Scarcity?, scarcityBoost: Double?) {
            scarcity?.let {
                scarcityText.text = it.name
                scarcityText.setBackgroundColor(Color.parseColor(it.color))
                scarcityText.visibility = View.VISIBLE
                scarcityPercent.text = "${(scarcityBoost?.toInt() ?: 0)}% ${scarcityPercent.context.getString(R.string.text_burning_room_14)}"
            } ?: run {
                scarcityText.visibility = View.INVISIBLE
                scarcityPercent.text = null
            }
        }


        override fun bind(item: ItemBurnRequirement) {
            populate(item)
        }

        override fun bindWithPayloads(
            item: ItemBurnRequirement,
            payloads: List<Any>
        ) {
            // Payloads other than the selection string are ignored, so those updates leave the
            // card as it is. Each matching payload repopulates the card once more.
            for (any in payloads) {
                if (any == "com.rensafen.tfc.components.base.BaseRecyclerViewAdapter.SELECTION_PAYLOAD") {
                    populate(item)
                }
            }
        }

        fun populate(item: ItemBurnRequirement) {
            networkImageLoader.loadImage(binding.image, item.imageUrl, null)
            binding.textName.text = item.label
            binding.text1.text = item.brandName
            binding.txt2.text = item.seriesName
            // Shows owned over required, for example "3/5".
            binding.textCount.text = "${item.userOwnCount}/${item.requirementCount}"
            
            // Meeting or passing the requirement shows the button and hides the marketplace text.
            // Falling short does the opposite and also swaps the bar colour from ggs_0 to ggs_60.
            if (item.userOwnCount >= item.requirementCount) {
                binding.button.visibility = View.VISIBLE
                binding.textMarketplace.visibility = View.INVISIBLE
                binding.progressBar4.setIndicatorColor(ContextCompat.getColor(binding.root.context, R.color.ggs_0))
            } else {
                binding.progressBar4.setIndicatorColor(ContextCompat.getColor(binding.root.context, R.color.ggs_60))
                binding.button.visibility = View.INVISIBLE
                binding.textMarketplace.visibility = View.VISIBLE
            }
            // The maximum is set before animating, so the target below is measured against the
            // required count.
            binding.progressBar4.max = item.requirementCount

            // The target is clamped to the requirement, so owning 7 of 5 animates to 5 and the bar
            // never overshoots its maximum.
            animateProgress(binding.progressBar4, minOf(item.requirementCount, item.userOwnCount))

            // The first label pair shows this item's own scarcity and boost. The second shows the
            // reward item's.
            setScarcityText(binding.textScarcity1, binding.textScarcity1Desc, item.scarcity, item.boost)
            setScarcityText(binding.textScarcity2, binding.textScarcity2Desc, item.rewardItemScarcity, item.rewardItemBoost)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<ItemBurnRequirement> {
        // The view is not attached to the parent here, because RecyclerView adds the holder's view
        // itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_list_upgrade, parent, false)
        val binding = ItemUpgradeBinding.bind(view)
        return UpgradeViewHolder(binding)
    }

    companion object {
        /**
         * areItemsTheSame matches rows by id. areContentsTheSame uses ItemBurnRequirement
         * equality, so a changed item with the same id rebinds in place instead of being removed
         * and inserted.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<ItemBurnRequirement>() {

            override fun areContentsTheSame(
                oldItem: ItemBurnRequirement,
                newItem: ItemBurnRequirement
            ): Boolean {
                return oldItem == newItem
            }

            override fun areItemsTheSame(
                oldItem: ItemBurnRequirement,
                newItem: ItemBurnRequirement
            ): Boolean = oldItem.id == newItem.id
        }
    }
}
