/*
 * Shows the top of a leaderboard as RankItem rows, each drawn by one of two holders: a WinnerItem
 * gets the winner cell and every other item gets the second-and-third cell. Each holder fixes its
 * cell width once, when it is created, from the adapter's item count at that moment, and then
 * attaches a click listener. Both holders fill the same fields from ChallengeUserRank.
 * DIFF_CALLBACK matches rows by userId within a subtype and returns a payload per subtype, so a
 * changed row is rebound in place instead of being recreated.
 */
package app.hilt.fragment2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.challenge.requirements.AdapterClickListener
import app.challenge.requirements.MultiTypeClickListener
import app.error.BaseRecyclerViewAdapter
import app.error.BaseViewHolder
import app.platform.ImageLoader
import app.ui.appendVerifiedIcon
import app.ui.binding.CoinsBalanceBinding
import app.ui.binding.WinnerCellBinding
import app.ui.setFormattedText
import challenge.ChallengeUserRank
import com.rensafen.tfc.R
import app.outfit.imageUrl
import app.format.NumberFormatter

class RankAdapter(
    private val imageLoader: ImageLoader
) : BaseRecyclerViewAdapter<RankAdapter.RankItem, BaseViewHolder<RankAdapter.RankItem>>(DIFF_CALLBACK) {

    /**
     * Any item that is not a WinnerItem falls to the second-and-third type, including any other
     * RankItem subclass.
     */
    override fun getItemViewType(position: Int) = with(getItem(position)) {
        if (this is RankItem.WinnerItem) WINNER_VIEW_TYPE else SECOND_AND_THIRD_VIEW_TYPE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<RankItem> {
        // The view type picks both the holder class and the binding that gets inflated.
        return if (viewType == WINNER_VIEW_TYPE) {
            WinnerViewHolder(
                WinnerCellBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        } else {
            SecondAndThirdViewHolder(
                CoinsBalanceBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        }
    }

    /**
     * Both subclasses carry only the rank, and the subclass alone chooses the cell type, payload
     * and diff rules. Neither class overrides equals, so RankItem equality is reference identity.
     */
    abstract class RankItem(val userRank: ChallengeUserRank) {
        class WinnerItem(userRank: ChallengeUserRank) : RankItem(userRank)
        class SecondAndThirdItem(userRank: ChallengeUserRank) : RankItem(userRank)
    }

    inner class WinnerViewHolder(
        private val binding: WinnerCellBinding
    ) : BaseViewHolder<RankItem>(binding.root) {

        /**
         * This runs once per holder, so the width reflects itemCount when the holder is created; a
         * holder reused after the list grows or shrinks keeps its earlier width.
         */
        init {
            with(binding.root) {
                // With a single item the layout's own width is kept; with two or more the winner
                // cell is set to the shared width dimension.
                if (itemCount > 1) {
                    updateLayoutParams {
                        width = context.resources.getDimensionPixelSize(
                            R.dimen.app_stadium_ranking_winner_cell_width_shared
                        )
                    }
                }

                setOnClickListener(
                    AdapterClickListener(
                        this@WinnerViewHolder,
                        3,
                        this@RankAdapter
                    )
                )
            }
        }

        override fun bind(item: RankItem) {
            bindItem(item)
        }

        /**
         * Only WINNER_UPDATE_PAYLOAD triggers a rebind. Other payloads are ignored, and the same
         * payload listed twice rebinds twice.
         */
        override fun bindWithPayloads(item: RankItem, payloads: List<Any>) {
            payloads.forEach {
                when (it) {
                    WINNER_UPDATE_PAYLOAD -> bindItem(item)
                }
            }
        }

        private fun bindItem(item: RankItem) = with(binding) {
            val userRank = item.userRank

            with(this@RankAdapter) {
                // With no outfit, the URL passed is null, and errorDrawable is null as well.
                imageLoader.loadImage(
                    imageView = imageAvatar,
                    imageUrl = userRank.outfit?.imageUrl(334, "body"),
                    errorDrawable = null
                )
            }
            textRankValue.text = NumberFormatter.formatNumber(userRank.rank)
            textScoreValue.text = NumberFormatter.formatDecimal(userRank.score)
            setFormattedText(textXpValue, 
                R.string.text_placeholder_xp,
                NumberFormatter.formatNumber(userRank.xp)
            )
            setFormattedText(textCoinsValue, 
                R.string.text_placeholder_coins,
                NumberFormatter.formatNumber(userRank.coins)
            )

            // The nick must be assigned before appendVerifiedIcon works on textUsername, because
            // assigning text afterwards would replace whatever it added.
            textUsername.text = userRank.nick
            if (userRank.verified) {
                appendVerifiedIcon(textUsername)
            }
        }
    }

    inner class SecondAndThirdViewHolder(
        private val binding: CoinsBalanceBinding
    ) : BaseViewHolder<RankItem>(binding.root) {

        /**
         * With exactly two items the cell takes half of the available row width; with any other
         * count it uses the fixed shared width.
         */
        init {
            with(binding.root) {
                if (itemCount == 2) {
                    // The available width is the recycler's measured width minus the default
                    // padding on both sides and one divider. For example, 1080 − 2×32 − 4 = 1012,
                    // so the cell gets 506. If recyclerView is null, the fallback dimension is
                    // used instead and is still halved.
                    val width = recyclerView?.let {
                        measure(View.MeasureSpec.EXACTLY, View.MeasureSpec.UNSPECIFIED)
                        it.measuredWidth
                    }?.minus(
                        context.resources.getDimensionPixelSize(R.dimen.app_default_padding) * 2
                    )?.minus(
                        // Space taken by the list divider between the two cells
                        context.resources.getDimensionPixelSize(
                            R.dimen.app_item_list_divider_x_x_small
                        )
                    ) ?: context.resources
                        .getDimensionPixelSize(R.dimen.app_stadium_ranking_second_cell_width)

                    updateLayoutParams { this.width = width / 2 }
                } else {
                    updateLayoutParams {
                        width = context.resources.getDimensionPixelSize(
                            R.dimen.app_stadium_ranking_second_cell_width_shared
                        )
                    }
                }

                setOnClickListener(
                    MultiTypeClickListener(
                        this@SecondAndThirdViewHolder,
                        this@RankAdapter,
                        4
                    )
                )
            }
        }

        override fun bind(item: RankItem) {
            bindItem(item)
        }

        /**
         * The same rule as the winner holder applies here: only SECOND_AND_THIRD_UPDATE_PAYLOAD
         * rebinds, and every other payload is ignored.
         */
        override fun bindWithPayloads(item: RankItem, payloads: List<Any>) {
            payloads.forEach {
                when (it) {
                    SECOND_AND_THIRD_UPDATE_PAYLOAD -> bindItem(item)
                }
            }
        }

        /**
         * The coins-balance binding is reused for a rank cell. coinIcon shows the avatar,
         * balanceLabel the rank, balanceValue the score, directionValue the XP, directionText the
         * coins and directionLabel the nick. The casts require those views to be TextViews.
         */
        private fun bindItem(item: RankItem) = with(binding) {
            val userRank = item.userRank

            with(this@RankAdapter) {
                imageLoader.loadImage(
                    imageView = coinIcon,
                    imageUrl = userRank.outfit?.imageUrl(334, "body"),
                    errorDrawable = null
                )
            }
            (balanceLabel as TextView).text = NumberFormatter.formatNumber(userRank.rank)
            (balanceValue as TextView).text = NumberFormatter.formatDecimal(userRank.score)
            setFormattedText((directionValue as TextView), 
                R.string.text_placeholder_xp,
                NumberFormatter.formatNumber(userRank.xp)
            )
            setFormattedText(directionText, 
                R.string.text_placeholder_coins,
                NumberFormatter.formatNumber(userRank.coins)
            )
            (directionLabel as TextView).text = userRank.nick
            // The nick is assigned first so that the appended icon is not overwritten.
            if (userRank.verified) {
                appendVerifiedIcon((directionLabel as TextView))
            }
        }
    }

    private companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<RankItem>() {
            // Pairs of the same subtype compare the whole ChallengeUserRank with equals. Mixed
            // pairs fall back to RankItem equality, which is identity, so they never match.
            override fun areContentsTheSame(oldItem: RankItem, newItem: RankItem): Boolean {
                return if (oldItem is RankItem.WinnerItem && newItem is RankItem.WinnerItem) {
                    oldItem.userRank == newItem.userRank
                } else if (oldItem is RankItem.SecondAndThirdItem && newItem is RankItem.SecondAndThirdItem) {
                    oldItem.userRank == newItem.userRank
                } else {
                    oldItem == newItem
                }
            }

            // Rows of the same subtype are the same item when their userId matches, even if other
            // fields changed. Mixed subtypes are compared by identity and so are never the same
            // item.
            override fun areItemsTheSame(oldItem: RankItem, newItem: RankItem): Boolean {
                return if (oldItem is RankItem.WinnerItem && newItem is RankItem.WinnerItem) {
                    oldItem.userRank.userId == newItem.userRank.userId
                } else if (oldItem is RankItem.SecondAndThirdItem && newItem is RankItem.SecondAndThirdItem) {
                    oldItem.userRank.userId == newItem.userRank.userId
                } else {
                    oldItem === newItem
                }
            }

            // This is called for matching items whose contents differ. Returning the subtype's
            // payload lets the holder rebind through bindWithPayloads, while null attaches no
            // payload.
            override fun getChangePayload(oldItem: RankItem, newItem: RankItem) = when {
                oldItem is RankItem.WinnerItem && newItem is RankItem.WinnerItem -> {
                    WINNER_UPDATE_PAYLOAD
                }

                oldItem is RankItem.SecondAndThirdItem && newItem is RankItem.SecondAndThirdItem -> {
                    SECOND_AND_THIRD_UPDATE_PAYLOAD
                }

                else -> null
            }
        }

        /**
         * Layout resource IDs double as view types, which keeps the two values distinct.
         */
        private const val WINNER_VIEW_TYPE: Int = R.layout.cell_stadium_ranking_winner

        private const val SECOND_AND_THIRD_VIEW_TYPE: Int = R.layout.cell_stadium_ranking_second

        /**
         * Payload strings are only compared for equality in bindWithPayloads and play no other
         * role here.
         */
        const val WINNER_UPDATE_PAYLOAD: String =
            "com.rensafen.tfc.components.home.challenges.stadium.details.rank.WINNER_UPDATE"

        private const val SECOND_AND_THIRD_UPDATE_PAYLOAD: String =
            "com.rensafen.tfc.components.home.challenges.stadium.details.rank.SECOND_AND_THIRD_UPDATE"
    }
}
