/*
 * Shows a challenge's prize table in a RecyclerView, one row per RewardItem: rank ranges,
 * top-percentage bands and a trailing show-more row. getItemViewType picks a view type from the
 * item's subtype, and onCreateViewHolder builds the matching holder. Range and percentage holders
 * turn their ranks and PrizePool lists into text, sharing buildRewardsText for the prizes.
 * RewardDiffCallback lets list updates reuse rows: it keys rows by rank bounds or percentage and,
 * when only the prizes changed, returns a payload string that bindWithPayloads answers by
 * rebinding in place.
 */
package app.challenge.requirements

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.viewbinding.ViewBindings
import app.error.BaseRecyclerViewAdapter
import app.error.BaseViewHolder
import app.prize.PrizePool
import app.ui.binding.LayoutHolder
import app.ui.binding.RequiredItemsBinding
import app.ui.setFormattedText
import com.rensafen.tfc.R

class ChallengePrizesAdapter : BaseRecyclerViewAdapter<RewardItem, ChallengePrizesAdapter.RewardViewHolder>(diffCallback) {

    /**
     * The when is exhaustive over the sealed RewardItem, so adding a subtype will not compile
     * until it is given a view type here.
     */
    override fun getItemViewType(position: Int): Int =
        when (getItem(position)) {
            is RewardItem.RewardRange -> ViewType.RANGE
            is RewardItem.RewardPercentage -> ViewType.PERCENTAGE
            is RewardItem.ShowMore -> ViewType.SHOW_MORE
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RewardViewHolder =
        when (viewType) {
            // Range and percentage rows inflate the same RequiredItemsBinding layout; only the
            // holder class, and so the binding logic, differs. Any view type other than RANGE or
            // PERCENTAGE falls to the else branch below.
            ViewType.RANGE -> RangeViewHolder(RequiredItemsBinding.inflate(LayoutInflater.from(parent.context), parent))
            ViewType.PERCENTAGE -> PercentageViewHolder(RequiredItemsBinding.inflate(LayoutInflater.from(parent.context), parent))
            else -> {
                // Inflate the show-more row and make sure its label is present
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_list_challenge_details_rewards_show_more, parent, false)
                // Throws at creation, naming the full resource, if the inflated layout lacks
                // text_view_show_more; the label view itself is not kept.
                if (ViewBindings.findChildViewById<TextView>(view, R.id.text_view_show_more) == null) {
                    throw NullPointerException(
                        "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.text_view_show_more))
                    )
                }
                // The cast requires the layout's root to be a ConstraintLayout; any other root
                // throws a ClassCastException.
                ShowMoreViewHolder(LayoutHolder(view as ConstraintLayout, 0))
            }
        }

    /**
     * Common base so the adapter can return any of the three holders as one type; each subclass
     * binds only its own RewardItem subtype.
     */
    abstract class RewardViewHolder(layout: ConstraintLayout) : BaseViewHolder<RewardItem>(layout)

    inner class ShowMoreViewHolder(layoutHolder: LayoutHolder) : RewardViewHolder(layoutHolder.root) {

        init {
            // Row clicks go through AdapterClickListener tagged with OnItemClick.MORE, so the row
            // needs no bound data to respond.
            layoutHolder.root.setOnClickListener(AdapterClickListener(this, OnItemClick.MORE, this@ChallengePrizesAdapter))
        }

        /**
         * The row's content comes entirely from its layout, so there is nothing to set.
         */
        override fun bind(item: RewardItem) = Unit
    }

    inner class RangeViewHolder(val binding: RequiredItemsBinding) : RewardViewHolder(binding.root) {
        override fun bind(item: RewardItem) = bindRange(item)

        /**
         * After the base handling, only the REWARD_RANGE_UPDATE key triggers a rebind; any other
         * payload object is ignored.
         */
        override fun bindWithPayloads(item: RewardItem, payloads: List<Any>) {
            super.bindWithPayloads(item, payloads)
            payloads.forEach { obj ->
                when (obj) {
                    REWARD_RANGE_UPDATE -> {
                        bindRange(item)
                    }
                }
            }
        }

        /**
         * Equal bounds show a single place: 1..1 uses the first-place string, 5..5 the default
         * ordinal with "5". Unequal bounds show a span chosen by the upper bound: 1..2 uses the
         * range-second string, 4..10 the default range string with "4" and "10".
         */
        fun bindRange(item: RewardItem) {
            // Any item other than RewardRange returns early and leaves the views untouched.
            when (item) {
                is RewardItem.RewardRange -> {
                    if (item.lowerRankBound == item.upperRankBound) {
                        val textId = when (item.upperRankBound) {
                            1 -> R.string.text_place_ordinal_first
                            2 -> R.string.text_place_ordinal_second
                            3 -> R.string.text_place_ordinal_third
                            else -> R.string.text_place_ordinal_default
                        }

                        setFormattedText(binding.textViewPlace, textId, item.upperRankBound.toString())
                    } else {
                        val textId = when (item.upperRankBound) {
                            2 -> R.string.text_place_range_ordinal_second
                            3 -> R.string.text_place_range_ordinal_third
                            else -> R.string.text_place_range_ordinal_default
                        }

                        // Both bounds are passed as string arguments to the chosen range string.
                        val text = binding.textViewPlace.context.getString(
                            textId,
                            item.lowerRankBound.toString(),
                            item.upperRankBound.toString()
                        )

                        binding.textViewPlace.text = text
                    }

                    with(binding.textViewReward) {
                        text = buildRewardsText(context, item.prizes)
                    }
                }
                else -> return
            }
        }
    }

    inner class PercentageViewHolder(val binding: RequiredItemsBinding) : RewardViewHolder(binding.root) {
        override fun bind(item: RewardItem) = bindPercentage(item)

        /**
         * Same pattern as the range holder, keyed on REWARD_PERCENTAGE_UPDATE.
         */
        override fun bindWithPayloads(item: RewardItem, payloads: List<Any>) {
            super.bindWithPayloads(item, payloads)
            payloads.forEach { obj ->
                when (obj) {
                    REWARD_PERCENTAGE_UPDATE -> {
                        bindPercentage(item)
                    }
                }
            }
        }

        fun bindPercentage(item: RewardItem) {
            when (item) {
                is RewardItem.RewardPercentage -> {

                    // Only the percentage is shown as the place; for example 10 is passed as "10"
                    // into the placeholder string.
                    setFormattedText(binding.textViewPlace, R.string.text_placeholder_place_percentage, item.topRankPercentage.toString())

                    with(binding.textViewReward) {
                        text = buildRewardsText(context, item.prizes)
                    }
                }
                else -> return
            }
        }
    }

    companion object {

        /**
         * Rows are identified by their rank bounds or percentage, so a changed prize list updates
         * a row in place instead of removing and inserting it.
         */
        private class RewardDiffCallback : DiffUtil.ItemCallback<RewardItem>() {

            override fun areContentsTheSame(oldItem: RewardItem, newItem: RewardItem): Boolean {
                return when {
                    oldItem is RewardItem.RewardRange && newItem is RewardItem.RewardRange -> {
                        // Prize lists match when each contains all of the other's elements, so
                        // order is ignored and repeats are not counted: [a, a, b] and [b, a] count
                        // as the same. Bounds are not compared here because areItemsTheSame
                        // already required them to be equal.
                        oldItem.prizes.containsAll(newItem.prizes) && newItem.prizes.containsAll(oldItem.prizes)
                    }
                    oldItem is RewardItem.RewardPercentage && newItem is RewardItem.RewardPercentage -> {
                        oldItem.prizes.containsAll(newItem.prizes) && newItem.prizes.containsAll(oldItem.prizes)
                    }
                    // A show-more row never changes content.
                    oldItem is RewardItem.ShowMore && newItem is RewardItem.ShowMore -> true
                    else -> oldItem == newItem
                }
            }

            /**
             * Pairs of different subtypes fall through to reference identity.
             */
            override fun areItemsTheSame(oldItem: RewardItem, newItem: RewardItem): Boolean {
                return when {
                    oldItem is RewardItem.RewardRange && newItem is RewardItem.RewardRange -> {
                        oldItem.lowerRankBound == newItem.lowerRankBound &&
                            oldItem.upperRankBound == newItem.upperRankBound
                    }
                    oldItem is RewardItem.RewardPercentage && newItem is RewardItem.RewardPercentage ->
                        oldItem.topRankPercentage == newItem.topRankPercentage
                    oldItem is RewardItem.ShowMore && newItem is RewardItem.ShowMore -> true
                    else -> oldItem === newItem
                }
            }

            /**
             * Called only for pairs that are the same item with different contents; the returned
             * string tells the holder's bindWithPayloads to rebind just that row.
             */
            override fun getChangePayload(oldItem: RewardItem, newItem: RewardItem): Any? {
                return when {
                    oldItem is RewardItem.RewardRange && newItem is RewardItem.RewardRange ->
                        REWARD_RANGE_UPDATE
                    oldItem is RewardItem.RewardPercentage && newItem is RewardItem.RewardPercentage ->
                        REWARD_PERCENTAGE_UPDATE
                    else -> super.getChangePayload(oldItem, newItem)
                }
            }
        }

        private val diffCallback = RewardDiffCallback()
        /**
         * The holders compare incoming payloads against these keys by equality, so the two strings
         * only need to differ from each other.
         */
        private const val REWARD_RANGE_UPDATE = "com.rensafen.tfc.components.home.challenges.ChallengeDetailsPricesAdapter.REWARD_RANGE_UPDATE"
        private const val REWARD_PERCENTAGE_UPDATE = "com.rensafen.tfc.components.home.challenges.ChallengeDetailsPricesAdapter.REWARD_PERCENTAGE_UPDATE"

        /**
         * Values returned by getItemViewType and read back in onCreateViewHolder.
         */
        private object ViewType {
            const val RANGE = 1
            const val PERCENTAGE = 2
            const val SHOW_MORE = 3
        }


        private object OnItemClick {
            const val MORE = 1
        }


        /**
         * Prizes are grouped by their prizeType string and printed in a fixed order: free entry,
         * NFT, FUSD, USDC, then coins; any other type is left out. Each free-entry or NFT prize
         * ends with a line break, and each currency prize ends with the separator string. A null
         * amount or title becomes an empty string. For one NFT prize and one coin prize, the NFT
         * line comes first and the coin text follows on the next line.
         */
        private fun buildRewardsText(context: Context, prizes: List<PrizePool>): String {
            val freeEntryPrizes = prizes.filter { it.prizeType == "PRIZE_TYPE_FREE_ENTRY" }
            val nftPrizes = prizes.filter { it.prizeType == "PRIZE_TYPE_NFT" }
            val fusdPrizes = prizes.filter { it.prizeType == "PRIZE_TYPE_FLOW_FUSD" }
            val usdcPrizes = prizes.filter { it.prizeType == "PRIZE_TYPE_FLOW_USDC" }
            val coinPrizes = prizes.filter { it.prizeType == "PRIZE_TYPE_WEB2_COINS" }

            return buildString {

                freeEntryPrizes.forEach {
                    append(context.getString(R.string.text_placeholder_reward_free_entry, it.amount?.toString() ?: "", it.freeEntryTitle ?: ""))
                    appendLine()
                }

                nftPrizes.forEach {
                    append(context.getString(R.string.text_placeholder_reward_nft, it.amount?.toString() ?: "", it.itemName ?: ""))
                    appendLine()
                }

                fusdPrizes.forEach {
                    append(context.getString(R.string.text_placeholder_fusd, it.amount ?: ""))
                    append(context.getString(R.string.text_rewards_separator))
                }

                usdcPrizes.forEach {
                    append(context.getString(R.string.text_placeholder_usdc, it.amount ?: ""))
                    append(context.getString(R.string.text_rewards_separator))
                }

                coinPrizes.forEach {
                    append(context.getString(R.string.text_placeholder_rewards_coins, it.amount ?: ""))
                    append(context.getString(R.string.text_rewards_separator))
                }
            }.trimEnd().removeSuffix("+") // trailing whitespace and a trailing "+" are dropped
        }
    }
}
