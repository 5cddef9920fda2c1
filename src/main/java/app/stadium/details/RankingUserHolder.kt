package app.stadium.details

import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannedString
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import androidx.core.content.ContextCompat
import app.color.parseColor
import app.error.BaseRecyclerViewAdapter
import app.format.NumberFormatter
import app.outfit.outfitUrl
import app.platform.ImageLoader
import app.ui.appendIconSpan
import app.ui.binding.UserProfileBinding
import com.rensafen.tfc.R

class RankingUserHolder(
    adapter: BaseRecyclerViewAdapter<FeedItem, out BaseViewHolder>,
    private val binding: UserProfileBinding,
    private val imageLoader: ImageLoader
) : BaseViewHolder(adapter, binding.root) {
    override fun bind(item: Any) {
        item as FeedItem

        when (item) {
            is FeedItem.RankingUserRank -> {
                val data = item.userRankData
                binding.name.text = data.nick

                // With both flags the name gets two icons, verified then bolt, which need the
                // two-slot placeholder string built below.
                if (data.isVerified && data.isSuperpower) {
                    binding.name.apply {
                        val size = context.resources.getDimensionPixelSize(
                            R.dimen.app_stadium_ranking_verified_icon_size
                        )
                        // The formatted string is expected to end in two placeholder characters
                        // after the name; the icons replace those last two characters.
                        text = context.getString(R.string.text_placeholder_double_image_span, text)
                        val spanned = SpannedString(text)
                        val span = SpannableString(spanned)
                        ContextCompat.getDrawable(context, R.drawable.ic_verified)?.let {
                            // size is a non-null Int, so the intrinsic-size fallback never runs;
                            // both icons are drawn at the dimen size.
                            size.let { size -> it.setBounds(0, 0, size, size) }
                                ?: it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight)

                            // The verified icon covers the next-to-last character, from length - 2
                            // to length - 1; with "Nick??" (length 6) that is range 4 to 5.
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
                        // If a drawable is missing, its placeholder character stays as plain text.
                        ContextCompat.getDrawable(context, R.drawable.ic_bolt)?.let {
                            size.let { size -> it.setBounds(0, 0, size, size) }
                                ?: it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight)

                            // The bolt icon covers the last character, from length - 1 to length.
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
                        // Name text is set fresh at the start of bind, so spans do not pile up
                        // when a recycled view is bound again.
                        text = span
                    }
                } else if (data.isVerified) {
                    binding.name.appendIconSpan(
                        iconResId = R.drawable.ic_verified,
                        dimensionPixelSize = binding.name.context.resources.getDimensionPixelSize(
                            R.dimen.app_stadium_ranking_verified_icon_size
                        )
                    )
                } else if (data.isSuperpower) {
                    binding.name.appendIconSpan(
                        iconResId = R.drawable.ic_bolt,
                        dimensionPixelSize = binding.name.context.resources.getDimensionPixelSize(
                            R.dimen.app_stadium_ranking_verified_icon_size
                        )
                    )
                }
            }
            else -> Unit
        }

        // bindUser runs for every item type; it does nothing for types other than RankingUserRank.
        bindUser(item)
    }

    override fun bindWithPayloads(item: Any, payloads: List<Any?>) {
        item as FeedItem

        // A payload update refreshes only the stats and avatar, leaving the name and its icons as
        // they are.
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
                    // With no hexCode the previous background color stays, which can show a
                    // recycled row's color.
                    data.hexCode?.let { hexCode ->
                        avatar.setBackgroundColor(hexCode.parseColor())
                    }
                    imageLoader.loadImageWithDefaults(
                        avatar,
                        item.userRankData.outfit?.outfitUrl()
                    )
                    userRank.text = NumberFormatter.formatInteger(data.rank)
                    // XP is inserted with toString(), so unlike rank and coins it gets no number
                    // formatting.
                    xpValue.text = xpValue.context.getString(R.string.text_placeholder_xp, data.xp.toString())
                    coinsValue.text = coinsValue.context.getString(
                        R.string.text_placeholder_coins,
                        NumberFormatter.formatInteger(data.coins)
                    )
                    scoreValue.text = NumberFormatter.formatDouble(data.score)
                }
            }
            else -> Unit
        }
    }
}
