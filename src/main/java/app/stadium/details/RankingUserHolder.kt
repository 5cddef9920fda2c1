/*
 * Fills one player row in the stadium ranking with the nick and its verified or superpower icons,
 * then the avatar, rank, XP, coins and score. A full bind writes the name and then calls bindUser.
 * The RANKING_USER_RANK_UPDATE payload calls only bindUser, so the name and its icons stay as last
 * bound. Any FeedItem other than RankingUserRank leaves every view unchanged.
 */
package app.stadium.details

import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannedString
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import androidx.core.content.ContextCompat
import android.graphics.Color
import app.error.BaseRecyclerViewAdapter
import app.format.NumberFormatter
import app.outfit.imageUrl
import app.platform.ImageLoader
import app.ui.appendIconSpan
import app.ui.binding.PlayerRowBinding
import com.rensafen.tfc.R

class RankingUserHolder(
    adapter: BaseRecyclerViewAdapter<FeedItem, out BaseViewHolder>,
    private val binding: PlayerRowBinding,
    private val imageLoader: ImageLoader
) : BaseViewHolder(adapter, binding.root) {
    override fun bind(item: FeedItem) {
        item as FeedItem

        when (item) {
            is FeedItem.RankingUserRank -> {
                val data = item.userRankData
                binding.name.text = data.nick

                // With both flags the two icons are placed by hand. With one flag appendIconSpan
                // adds that single icon, and with neither the plain nick stays.
                if (data.verified && data.superpower) {
                    binding.name.apply {
                        val size = context.resources.getDimensionPixelSize(
                            R.dimen.app_stadium_ranking_verified_icon_size
                        )
                        // The nick is formatted into a template whose last two characters are
                        // drawn over by the verified and bolt images, and the span offsets below
                        // depend on that.
                        text = context.getString(R.string.text_placeholder_double_image_span, text)
                        val spanned = SpannedString(text)
                        // SpannedString followed by SpannableString makes a mutable copy of the
                        // formatted text so spans can be set on it.
                        val span = SpannableString(spanned)
                        // ImageSpan draws at the drawable's bounds, so they are set to the ranking
                        // icon size. A drawable that fails to load gets no span, and its character
                        // shows as text.
                        ContextCompat.getDrawable(context, R.drawable.ic_verified)?.let {
                            size.let { size -> it.setBounds(0, 0, size, size) }
                                ?: it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight)

                            // ALIGN_CENTER exists only from API 29, so older devices use baseline
                            // alignment.
                            span.setSpan(
                                if (Build.VERSION.SDK_INT >= 29) {
                                    ImageSpan(it, DynamicDrawableSpan.ALIGN_CENTER)
                                } else {
                                    ImageSpan(it, DynamicDrawableSpan.ALIGN_BASELINE)
                                },
                                spanned.length - 2,
                                spanned.length - 1,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                        ContextCompat.getDrawable(context, R.drawable.ic_bolt)?.let {
                            size.let { size -> it.setBounds(0, 0, size, size) }
                                ?: it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight)

                            // The bolt takes the last character. For a formatted length of 12, the
                            // verified span covers index 10 and this one covers index 11.
                            span.setSpan(
                                if (Build.VERSION.SDK_INT >= 29) {
                                    ImageSpan(it, DynamicDrawableSpan.ALIGN_CENTER)
                                } else {
                                    ImageSpan(it, DynamicDrawableSpan.ALIGN_BASELINE)
                                },
                                spanned.length - 1,
                                spanned.length,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                        // Assigning span replaces the formatted text with the copy carrying the
                        // image spans.
                        text = span
                    }
                } else if (data.verified) {
                    appendIconSpan(binding.name, 
                        iconRes = R.drawable.ic_verified,
                        size = binding.name.context.resources.getDimensionPixelSize(
                            R.dimen.app_stadium_ranking_verified_icon_size
                        )
                    )
                } else if (data.superpower) {
                    appendIconSpan(binding.name, 
                        iconRes = R.drawable.ic_bolt,
                        size = binding.name.context.resources.getDimensionPixelSize(
                            R.dimen.app_stadium_ranking_verified_icon_size
                        )
                    )
                }
            }
            else -> Unit
        }

        bindUser(item)
    }

    override fun bindWithPayloads(item: FeedItem, payloads: List<Any>) {
        item as FeedItem

        super.bindWithPayloads(item, payloads)

        payloads.forEach { payload ->
            when (payload) {
                "com.rensafen.tfc.components.home.challenges.stadium.details.RANKING_USER_RANK_UPDATE" -> bindUser(item)
            }
        }
    }

    private fun bindUser(item: FeedItem) {
        when (item) {
            is FeedItem.RankingUserRank -> {
                val data = item.userRankData
                binding.apply {
                    // hexCode goes through Color.parseColor, so it must be a color string that
                    // method accepts, such as #RRGGBB. A null hexCode sets no background.
                    data.hexCode?.let { hexCode ->
                        avatar.setBackgroundColor(Color.parseColor(hexCode))
                    }
                    // A null outfit passes a null URL to the loader.
                    imageLoader.loadImage(
                        avatar,
                        item.userRankData.outfit?.imageUrl(334, "body"),
                        null
                    )
                    // Rank and coins go through NumberFormatter, while XP uses plain toString and
                    // so gets no formatter grouping.
                    userRank.text = NumberFormatter.formatNumber(data.rank)
                    xpValue.text = xpValue.context.getString(R.string.text_placeholder_xp, data.xp.toString())
                    coinsValue.text = coinsValue.context.getString(
                        R.string.text_placeholder_coins,
                        NumberFormatter.formatNumber(data.coins)
                    )
                    scoreValue.text = NumberFormatter.formatDecimal(data.score)
                }
            }
            else -> Unit
        }
    }
}
