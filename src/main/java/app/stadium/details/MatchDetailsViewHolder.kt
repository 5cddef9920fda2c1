/*
 * Shows match details for a player profile entry: kickoff date, whether the player made the
 * starting eleven, the opponent, and a live countdown to kickoff. bindMatchDetails finds the match
 * from the challenge and the player, then fills each field, using "-" when the match or its date
 * is absent. The holder owns at most one CountdownTimerController: each bind cancels the previous
 * timer before creating a new one, and unbind cancels and drops it.
 */
package app.stadium.details

import androidx.core.content.ContextCompat
import app.error.BaseRecyclerViewAdapter
import app.util5.DurationFormat.formatDuration
import app.match.MatchEventHelper
import app.platform.CountdownTimerController
import app.platform.DateFormatter
import app.playerprofile.PlayerProfileHelper
import app.ui.binding.PlayerProfileMatchDetailsBinding
import app.ui.setTextRes
import com.rensafen.tfc.R

class MatchDetailsViewHolder(
    adapter: BaseRecyclerViewAdapter<FeedItem, out BaseViewHolder>,
    val binding: PlayerProfileMatchDetailsBinding,
    val dateFormatter: DateFormatter
) : BaseViewHolder(adapter, binding.root) {

    /**
     * This is the timer currently writing into countdownValue. It is null when the match has no
     * date, or after unbind.
     */
    var countdownTimer: CountdownTimerController? = null

    override fun bind(item: FeedItem) {
        val feedItem = item as FeedItem
        bindMatchDetails(feedItem)
    }

    override fun bindWithPayloads(item: FeedItem, payloads: List<Any>) {
        val feedItem = item as FeedItem
        // The base class handles the payloads first; here only the match details update payload
        // triggers a full rebind.
        super.bindWithPayloads(feedItem, payloads)

        for (pl in payloads) {
            when (pl) {
                "com.rensafen.tfc.components.home.challenges.stadium.details.PLAYER_PROFILE_MATCH_DETAILS_UPDATE" -> {
                    bindMatchDetails(feedItem)
                }
            }
        }
    }

    /**
     * Cancelling on release stops the timer callbacks from writing into a binding that may already
     * show another item.
     */
    override fun unbind() {
        countdownTimer?.cancelTimer()
        countdownTimer = null
    }

    fun bindMatchDetails(item: FeedItem) {

        if (item is FeedItem.PlayerProfileMatchDetails) {
            val c = item.challenge
            val p = item.playerXs
            val match = MatchEventHelper.findMatch(c, p)

            //match date
            val date = match?.matchDate
            // Both checks are needed because a match can exist without a date; in either case a
            // dash is shown.
            if(match == null || date == null) {
                binding.matchDate.text = "-"
            } else {
                binding.matchDate.text = dateFormatter.formatDate(date,"dd.MM / HH:mm")
            }

            setTextRes(binding.textViewStarting11, R.string.text_game_starting_11)
            val context = binding.starting11Value.context

            //starting 11
            if(!PlayerProfileHelper.isMatchDataMissing(p) && !PlayerProfileHelper.isMatchPending(p)) {
                // This branch runs only when match data exists and is not pending. A played match
                // shows a green yes; otherwise a neutral unknown is shown.
                if(PlayerProfileHelper.isMatchPlayed(p)){
                    binding.starting11Value.setTextColor(ContextCompat.getColor(context, R.color.sg_positive))
                    binding.starting11Value.text = context.getText(R.string.text_stadium_details_player_profile_match_details_yes)
                } else {
                    binding.starting11Value.setTextColor(ContextCompat.getColor(context, R.color.RT_medium))
                    binding.starting11Value.text = context.getText(R.string.text_stadium_details_player_profile_match_details_unknown)
                }
            } else {
                // Missing match data and pending match data both end here and show a red no.
                binding.starting11Value.setTextColor(ContextCompat.getColor(context, R.color.sg_negative))
                binding.starting11Value.text = context.getText(R.string.text_stadium_details_player_profile_match_details_no)
            }

            //opponent
            if(match == null) {
                binding.statusValue.text = "-"
            } else {
                // The opponent is the side the player's team code does not match. If the code
                // equals the home code, the away name is shown; otherwise the home name is shown,
                // including when the code matches neither side.
                binding.statusValue.text = if(p.teamCode == match.homeContestantCode) {
                    match.awayContestantName
                } else {
                    match.homeContestantName
                }
            }

            //Match timer
            countdownTimer?.cancelTimer()
            // The old timer is cancelled just above and cleared here before a new one is made, so
            // a rebind never leaves two timers updating countdownValue.
            countdownTimer = null
            // With a kickoff time, each tick shows the remaining milliseconds as a duration and
            // the finish callback shows a zero duration. Without one, no timer is created and a
            // dash is shown.
            match?.matchDate?.let {kickOffTime ->
                countdownTimer = CountdownTimerController(
                    kickOffTime,
                    dateFormatter,
                    tickCallback = { millisUntilFinished ->
                        binding.countdownValue.text = millisUntilFinished.formatDuration()
                    },
                    finishCallback = {
                        binding.countdownValue.text = 0L.formatDuration()
                    }
                )
            } ?: run {
                binding.countdownValue.text = "-"
            }
        }
    }

}
