/*
 * Draws one match event row: an optional correction prefix followed by the event description, the
 * team logo and team text unless the row sits in a player profile, a status or final label, and
 * the signed XP change. A background animation is then picked from raw resources by the size and
 * sign of that XP change and started on every bind.
 */
package app.stadium.details

import android.view.View
import androidx.annotation.RawRes
import app.error.BaseRecyclerViewAdapter
import app.ui.binding.PlayerRowBinding
import app.platform.ImageLoader
import app.ui.setTextRes
import app.util.format.formatNumber
import app.match.MatchEventHelper
import com.rensafen.tfc.R
import kotlin.math.abs

class MatchEventViewHolder2(
    adapter: BaseRecyclerViewAdapter<FeedItem, out BaseViewHolder>,
    val binding: PlayerRowBinding,
    val imageLoader: ImageLoader
) : BaseViewHolder(adapter, binding.root) {

    override fun bind(item: FeedItem) {
        val feedItem = item as FeedItem
        if (feedItem is FeedItem.PlayerEvent) {

            val matchAct = feedItem.matchAction
            val isCorrection = MatchEventHelper.isCorrection(matchAct)

            // The event text starts as either the correction label or empty. The description is
            // appended to it later, except for minutes-played events, which overwrite it.
            if(isCorrection) setTextRes(binding.textViewEvent, R.string.text_match_event_correction)
            else binding.textViewEvent.text = ""


            // Player profile rows hide the club image and the team name and drop the ripple
            // foreground; other rows load them. The null checks leave a recycled view's foreground
            // alone when it is already in the wanted state.
            if (feedItem.isPlayerProfile) {
                binding.imageClub.visibility = View.GONE
                binding.name.visibility  = View.GONE
                if(itemView.foreground != null) itemView.foreground = null
            } else {
                imageLoader.loadImage(binding.imageClub, matchAct.playerTeamLogo , null)
                binding.name.text = MatchEventHelper.getEventTeamText(matchAct)
                if(itemView.foreground == null) itemView.foreground = itemView.context.getDrawable(R.drawable.bg_selector_ripple_dark)
            }

            // Played-in-win, played-in-loss, clean sheet and minutes-played events show the short
            // final label instead of a status text.
            when (matchAct.eventCode) {
                "PLAYED_IN_WIN",
                "PLAYED_IN_LOSS",
                "CLEAN_SHEET",
                "MINUTES_PLAY" -> {
                    binding.scoreValue.text = binding.textViewEvent.context.getString(R.string.text_final_short)
                }
                else -> {
                    binding.scoreValue.text = MatchEventHelper.getEventStatusText(matchAct)
                }
            }

            var isMinPlayed = (matchAct.eventCode == "MINUTES_PLAY")
            // A minutes-played description takes the minutes as a format argument, or a dash when
            // arg1 is null, and replaces any correction prefix.
            if (isMinPlayed) {
                feedItem.matchAction.arg1?.let {min ->
                    binding.textViewEvent.text = binding.textViewEvent.context.getString(MatchEventHelper.getEventDescriptionRes(matchAct), min)
                } ?: run {
                    binding.textViewEvent.text = binding.textViewEvent.context.getString(MatchEventHelper.getEventDescriptionRes(matchAct), "-")
                }
            } else {
                binding.textViewEvent.append(binding.textViewEvent.context.getString(MatchEventHelper.getEventDescriptionRes(matchAct)))
            }

            val actionXp = matchAct.actionXp
            val xpDiff = abs(actionXp)


            binding.xpValue.text = actionXp.formatNumber()

            // The tier comes from the absolute XP change and the color from its sign. For example,
            // -20 gives xpDiff 20, which is tier 3 in red; +2 is tier 1 in green; zero is tier 1
            // in green.
            if (xpDiff in 0..2) {
                val animRes = if (actionXp < 0) R.raw.loading_up_red_1 else R.raw.loading_up_green_1
                playLoadingAnimation(animRes)
            } else if (xpDiff in 3..14) {
                val animRes = if (actionXp < 0) R.raw.loading_up_red_2 else R.raw.loading_up_green_2
                playLoadingAnimation(animRes)
            } else if (xpDiff in 15..39) {
                val animRes = if (actionXp < 0) R.raw.loading_up_red_3 else R.raw.loading_up_green_3
                playLoadingAnimation(animRes)
            } else if (xpDiff in 40..59) {
                val animRes = if (actionXp < 0) R.raw.loading_up_red_4 else R.raw.loading_up_green_4
                playLoadingAnimation(animRes)
            } else {
                // xpDiff >= 60
                val animRes = if (actionXp < 0) R.raw.loading_up_red_5 else R.raw.loading_up_green_5
                playLoadingAnimation(animRes)
            }

        }

    }

    /**
     * Replaces the background view's animation with the given raw resource and starts it. It is
     * called once per bind.
     */
    fun playLoadingAnimation(@RawRes animationRes: Int) {
        binding.background.setAnimation(animationRes)
        binding.background.playAnimation()
    }

}
