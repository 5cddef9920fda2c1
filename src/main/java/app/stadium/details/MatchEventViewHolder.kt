/*
 * Renders one match event row. It ignores items that are not MatchEvent, resets every view to a
 * default state, then sets the icon, time, name and score from the event code string. Both team
 * logos load on every bind, while the single team logo appears only for substitutions. Event codes
 * missing from the when keep the defaults, so they show just their label and a bare ":" score.
 */
package app.stadium.details

import android.view.View
import app.error.BaseRecyclerViewAdapter
import app.event.EventFormatter
import app.util.format.formatNumber
import app.platform.ImageLoader
import app.ui.binding.MatchEventBinding
import app.ui.setTextRes
import com.rensafen.tfc.R

class MatchEventViewHolder(
    adapter: BaseRecyclerViewAdapter<FeedItem, out BaseViewHolder>,
    val binding: MatchEventBinding,
    val imageLoader: ImageLoader
) : BaseViewHolder(adapter, binding.root) {
    override fun bind(item: FeedItem) {
        if (item !is FeedItem.MatchEvent) { return }
        val payload = item.matchAction
        // Holders are reused across rows, so each image, text and visibility is reset before the
        // per-code branch. Without this, an icon or logo from an earlier event could remain.
        binding.imgTeamLogo.setImageDrawable(null)
        // Home and away logos load on every bind with a null third argument; imgTeamLogo is filled
        // only in the substitution branch.
        imageLoader.loadImage(binding.imgTeamLogoAway, payload.awayTeamLogo, null)
        imageLoader.loadImage(binding.imgTeamLogoHome, payload.homeTeamLogo, null)
        binding.imgEventIcon.setImageDrawable(null)
        // Default state
        val isCancelled = EventFormatter.isCancelled(payload)
        // Cancelled events other than GOAL get the correction string first, with the label
        // appended after it. A cancelled GOAL shows its label alone and marks the cancellation
        // through its icon instead.
        if (isCancelled && payload.eventCode != "GOAL") {
            setTextRes(binding.textEventName, R.string.text_match_event_correction)
        } else {
            binding.textEventName.text = ""
        }
        // The label is appended rather than set so that the correction prefix stays; later
        // branches append more text, such as " - " and the player name.
        binding.textEventName.append(
            binding.textEventName.context.getString(
                EventFormatter.getEventLabelRes(payload)
            )
        )
        binding.textEventTime.text = ""
        binding.textEventScore.text = ":"
        binding.viewEventBackground.visibility = View.VISIBLE
        binding.imgTeamLogo.visibility = View.GONE
        binding.imgEventBadge.visibility = View.GONE
        // State per event type
        when(payload.eventCode) {
            "START" -> {
                binding.imgEventIcon.setImageResource(R.drawable.ic_whistle)
                // The score is arg1:arg2 with null parts left empty, e.g. arg1 "1" and arg2 null
                // give "1:".
                binding.textEventScore.text = (payload.arg1 ?: "") + ":" + (payload.arg2 ?: "")
            }
            "HALF_TIME" -> {
                binding.imgEventIcon.setImageResource(R.drawable.ic_half_time)
                binding.textEventScore.text = (payload.arg1 ?: "") + ":" + (payload.arg2 ?: "")
            }
            "START_SECOND_HALF" -> {
                binding.imgEventIcon.setImageResource(R.drawable.ic_whistle)
                binding.textEventScore.text = (payload.arg1 ?: "") + ":" + (payload.arg2 ?: "")
            }
            "END" -> {
                binding.imgEventIcon.setImageResource(R.drawable.ic_full_time)
                binding.textEventScore.text = (payload.arg1 ?: "") + ":" + (payload.arg2 ?: "")
            }
            "END_DELAY" -> {
                binding.imgEventIcon.setImageResource(R.drawable.ic_delay_end)
                // Delay events show only their icon, time and label; the score stays at the
                // default ":".
                binding.textEventTime.text = EventFormatter.formatEventTime(payload)
            }
            "START_DELAY" -> {
                binding.imgEventIcon.setImageResource(R.drawable.ic_delay_start)
                binding.textEventTime.text = EventFormatter.formatEventTime(payload)
            }
            "FOUL_PENALTY" -> {
                // The whistle is green when the action earned positive XP and red when it is zero
                // or negative. This code and the penalty codes take the score from arg2:arg3
                // instead of arg1:arg2.
                binding.imgEventIcon.setImageResource(
                    if (payload.actionXp > 0) R.drawable.ic_whistle_green else R.drawable.ic_whistle_red
                )
                binding.textEventTime.text = EventFormatter.formatEventTime(payload)
                binding.textEventName.append(" - " +
                    EventFormatter.formatPlayerName(payload)
                )
                binding.textEventScore.text = (payload.arg2 ?: "") + ":" + (payload.arg3 ?: "")
            }
            "CARD_RED" -> {
                binding.imgEventIcon.setImageResource(R.drawable.ic_red_card)
                binding.textEventTime.text = EventFormatter.formatEventTime(payload)
                binding.textEventName.append(" - " +
                    EventFormatter.formatPlayerName(payload)
                )
            }
            "GOAL" -> {
                // This uses the same cancellation check as the prefix logic, so a cancelled goal
                // shows the missed icon without the correction text.
                binding.imgEventIcon.setImageResource(if (EventFormatter.isCancelled(payload)) R.drawable.ic_event_missed else  R.drawable.ic_ball)
                binding.textEventScore.text = (payload.arg1 ?: "") + ":" + (payload.arg2 ?: "")
                binding.textEventTime.text = EventFormatter.formatEventTime(payload)
                binding.textEventName.append(" - " +
                    EventFormatter.formatPlayerName(payload)
                )
            }
            "GOAL_OWN" -> {
                binding.imgEventIcon.setImageResource(R.drawable.ic_goal_own)
                binding.textEventScore.text = (payload.arg1 ?: "") + ":" + (payload.arg2 ?: "")
                binding.textEventTime.text = EventFormatter.formatEventTime(payload)
                binding.textEventName.append(" - " +
                    EventFormatter.formatPlayerName(payload)
                )
            }
            "PENALTY_COMMITTED" -> {
                // The penalty codes fix the whistle colour by code, while FOUL_PENALTY chooses it
                // from actionXp.
                binding.imgEventIcon.setImageResource(R.drawable.ic_whistle_red)
                binding.textEventTime.text = EventFormatter.formatEventTime(payload)
                binding.textEventName.append(" - " +
                    EventFormatter.formatPlayerName(payload)
                )
                binding.textEventScore.text = (payload.arg2 ?: "") + ":" + (payload.arg3 ?: "")
            }
            "PENALTY_WON" -> {
                binding.imgEventIcon.setImageResource(R.drawable.ic_whistle_green)
                binding.textEventTime.text = EventFormatter.formatEventTime(payload)
                binding.textEventName.append(" - " +
                    EventFormatter.formatPlayerName(payload)
                )
                binding.textEventScore.text = (payload.arg2 ?: "") + ":" + (payload.arg3 ?: "")
            }
            "PENALTY_MISSED" -> {
                binding.imgEventIcon.setImageResource(R.drawable.ic_event_missed)
                binding.textEventTime.text = EventFormatter.formatEventTime(payload)
                binding.textEventName.append(" - " +
                    EventFormatter.formatPlayerName(payload)
                )
                binding.textEventScore.text = (payload.arg2 ?: "") + ":" + (payload.arg3 ?: "")
            }
            "INJURY_TIME" -> {
                binding.imgEventIcon.setImageResource(R.drawable.ic_time_early)
                binding.textEventScore.text = (payload.arg2 ?: "") + ":" + (payload.arg3 ?: "")
                // arg1 is parsed as whole minutes, e.g. "4" appends " +4" to the label. A
                // non-numeric value throws, the exception is caught, and the label keeps no
                // suffix; empty formatted output appends nothing.
                try {
                    val injMinutes = payload.arg1?.toInt()?.formatNumber()?.trim().orEmpty()
                    if (injMinutes.isNotEmpty()) binding.textEventName.append(" +" + injMinutes)
                } catch (error: Exception) { }
            }
            "PASS_ASSIST" -> {
                // Assists use arg1:arg2 like goals, not the arg2:arg3 used by the penalty codes.
                binding.imgEventIcon.setImageResource(R.drawable.ic_assist_green)
                binding.textEventTime.text = EventFormatter.formatEventTime(payload)
                binding.textEventName.append(" - " +
                    EventFormatter.formatPlayerName(payload)
                )
                binding.textEventScore.text = (payload.arg1 ?: "") + ":" + (payload.arg2 ?: "")
            }
            "PLAYER_OUT", "PLAYER_IN" -> {
                binding.imgEventIcon.setImageResource(
                    if (payload.eventCode == "PLAYER_OUT") R.drawable.ic_substitue_out
                    else R.drawable.ic_substitue_in
                )
                // Substitutions show the match minute followed by a dot, e.g. 67 becomes "67.",
                // and swap the background view for the player's team logo.
                binding.textEventTime.text = payload.matchTime.toString() + "."
                imageLoader.loadImage(binding.imgTeamLogo, payload.playerTeamLogo, null)
                binding.viewEventBackground.visibility = View.GONE
                binding.imgTeamLogo.visibility = View.VISIBLE
                // This sets the text rather than appending, so the label and any correction prefix
                // are replaced by the player name alone.
                binding.textEventName.text = EventFormatter.formatPlayerName(payload)
            }
            "VAR_GOAL_CHECK", "VAR_GOAL", "VAR_GOAL_AWARDED", "VAR_GOAL_NOT_AWARDED", "VAR_NO_GOAL",
            "VAR_PENALTY_CHECK", "VAR_PENALTY", "VAR_PENALTY_AWARDED", "VAR_PENALTY_NOT_AWARDED", "VAR_NO_PENALTY",
            "VAR_RED_CARD_CHECK", "VAR_RED_CARD", "VAR_RED_CARD_GIVEN", "VAR_RED_CARD_UPGRADE", "VAR_NO_RED_CARD",
            "VAR_MISTAKEN_IDENTITY_CHECK", "VAR_MISTAKEN_IDENTITY", "VAR_NO_MISTAKEN_IDENTITY",
            "VAR_OTHER_SITUATION_CHECK", "VAR_OTHER_SITUATION", "VAR_NO_OTHER_SITUATION",
            "VAR_REFEREE_DECISION_CONFIRMED", "VAR_REFEREE_DECISION_CANCELED" -> {
                // Only VAR_NO_GOAL gets the missed icon; every other VAR code uses the VAR icon,
                // with an empty time and a bare ":" score.
                if (payload.eventCode == "VAR_NO_GOAL") {
                    binding.imgEventIcon.setImageResource(R.drawable.ic_event_missed)
                } else {
                    binding.imgEventIcon.setImageResource(R.drawable.ic_var)
                }
                binding.textEventScore.text = ":"
            }
            "CONTENTIOUS_REFEREE_DECISION" -> {
                // Handled like the VAR codes: the VAR icon, a bare score and no time or player
                // name.
                binding.imgEventIcon.setImageResource(R.drawable.ic_var)
                binding.textEventScore.text = ":"
            }
        }
    }
}
