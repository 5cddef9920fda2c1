/*
 * Turns a MatchAction into the parts of a stadium feed row: a label resource chosen by event code,
 * the match minute, the player's name and whether the event was cancelled. Every function reads
 * only the action's fields and keeps no state, so they can be called in any order. Missing data
 * never throws. An unknown code gives the generic label. A missing minute gives empty text. A
 * status that is null or lacks the cancel prefix counts as not cancelled. With no short, first or
 * last name, formatPlayerName joins an empty list and returns "".
 */
package app.event

import androidx.annotation.StringRes
import app.match.MatchAction
import com.rensafen.tfc.R

/**
 * Texts for the match events shown in the stadium feed.
 */
object EventFormatter {

    /**
     * An event the data provider took back (a cancelled goal or card) carries a cancelled status.
     */
    fun isCancelled(action: MatchAction): Boolean =
        action.status?.uppercase()?.startsWith("CANCEL") == true

    /**
     * Codes are matched exactly and by case, so "goal" or any code not listed maps to
     * text_match_event_other. "GOAL_OWN" and "GOAL_PENALTY" get their own labels, not GOAL's. A
     * cancelled event still gets its code's label; callers check isCancelled separately.
     */
    @StringRes
    fun getEventLabelRes(action: MatchAction): Int = when (action.eventCode) {
        "START" -> R.string.text_match_event_start
        "HALF_TIME" -> R.string.text_match_event_half_time
        "START_SECOND_HALF" -> R.string.text_match_event_start_second_half
        "END" -> R.string.text_match_event_end
        "END_DELAY" -> R.string.text_match_event_end_delay
        "START_DELAY" -> R.string.text_match_event_start_delay
        "FOUL_PENALTY" -> R.string.text_match_event_foul_penalty
        "CARD_YELLOW" -> R.string.text_match_event_card_yellow
        "CARD_SECOND_YELLOW" -> R.string.text_match_event_card_second_yellow
        "CARD_RED" -> R.string.text_match_event_card_red
        "GOAL" -> R.string.text_match_event_goal
        "GOAL_OWN" -> R.string.text_match_event_goal_own
        "GOAL_PENALTY" -> R.string.text_match_event_goal_penalty
        "PENALTY_COMMITTED" -> R.string.text_match_event_penalty_committed
        "PENALTY_WON" -> R.string.text_match_event_penalty_won
        "PENALTY_MISSED" -> R.string.text_match_event_penalty_missed
        "INJURY_TIME" -> R.string.text_match_event_injury_time
        "PASS_ASSIST" -> R.string.text_match_event_pass_assist
        "PLAYER_OUT" -> R.string.text_match_event_player_out
        "PLAYER_IN" -> R.string.text_match_event_player_in
        "VAR_REFEREE_DECISION_CONFIRMED" -> R.string.text_match_event_var_confirmed
        "VAR_REFEREE_DECISION_CANCELED" -> R.string.text_match_event_var_canceled
        "CONTENTIOUS_REFEREE_DECISION" -> R.string.text_match_event_contentious_decision
        "PLAYED_IN_WIN" -> R.string.text_match_event_played_in_win
        "PLAYED_IN_LOSS" -> R.string.text_match_event_played_in_loss
        "CLEAN_SHEET" -> R.string.text_match_event_clean_sheet
        "MINUTES_PLAY" -> R.string.text_match_event_minutes_play
        else -> R.string.text_match_event_other
    }

    /**
     * The match minute as "45'", or empty while the event has none.
     */
    fun formatEventTime(action: MatchAction): String =
        action.matchTime?.let { "$it'" } ?: ""

    /**
     * The player's short name, else first and last name joined.
     */
    fun formatPlayerName(action: MatchAction): String =
        action.playerName
            ?: listOfNotNull(action.playerFirstName, action.playerLastName).joinToString(" ")
}
