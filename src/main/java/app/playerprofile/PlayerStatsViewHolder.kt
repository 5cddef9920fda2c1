/*
 * Fills the main-events section of the player profile from a MainEventsItem. bind sets the section
 * label, then either shows the no-stats cell when every tracked stat is null, or shows the stat
 * placeholders and picks cells by playerPosition. bindOffensiveStats and bindBlockedShots are
 * shared by several positions. Each cell is filled through StatCellBinder with a label resource,
 * the value converted with toInt, the stat's description and the shared unit. A null stat leaves
 * its cell untouched.
 */
package app.playerprofile

import android.view.View
import app.error.BaseRecyclerViewAdapter
import app.ui.binding.PlayerStatsBinding
import app.ui.setTextRes
import com.rensafen.tfc.R
import statcells.StatCellBinder

/**
 * The adapter is taken with wildcard types and passed straight to BaseItemHolder; this holder does
 * not use it otherwise.
 */
class PlayerStatsViewHolder(val binding: PlayerStatsBinding, adapter: BaseRecyclerViewAdapter<*, *>) : BaseItemHolder(adapter, binding.root) {

    override fun bind(item: PlayerProfileItem) {
        val playerProfileItem = item as PlayerProfileItem
        // Item types other than MainEventsItem leave the views unchanged.
        if (playerProfileItem is PlayerProfileItem.MainEventsItem) {

            binding.cellLabel.root.setTextRes(R.string.text_main_events)

            // The safe calls make a null playerStats count as all stats null. The fourteen checks
            // cover every value the position branches read, including midfielderBlockedShots. For
            // example, a midfielder with only catches set still takes the else branch and shows
            // the placeholders with no cell bound.
            if (playerProfileItem.playerStats?.goals == null && playerProfileItem.playerStats?.goalAssists == null && playerProfileItem.playerStats?.shotsOnTarget == null &&
                playerProfileItem.playerStats?.touches == null && playerProfileItem.playerStats?.passingPercentage == null && playerProfileItem.playerStats?.successfulPasses == null &&
                playerProfileItem.playerStats?.duelsWon == null && playerProfileItem.playerStats?.midfielderBlockedShots == null && playerProfileItem.playerStats?.blockedShots == null &&
                playerProfileItem.playerStats?.successfulTackles == null && playerProfileItem.playerStats?.catches == null && playerProfileItem.playerStats?.saves == null &&
                playerProfileItem.playerStats?.cleanSheets == null && playerProfileItem.playerStats?.goalsConceded == null) {
                // With no stats, both placeholders are GONE so only the no-stats cell takes space.
                binding.cellNoStats.root.visibility = View.VISIBLE
                binding.statsPlaceholder.visibility = View.GONE
                binding.positionPlaceholder.visibility = View.GONE
            } else {
                // The else branch shows the placeholders again, so a recycled holder does not
                // keep them GONE.
                binding.cellNoStats.root.visibility = View.GONE
                binding.statsPlaceholder.visibility = View.VISIBLE
                binding.positionPlaceholder.visibility = View.VISIBLE
                // Positions are matched as exact, case-sensitive strings. Any other value, such as
                // "Goalkeeper", binds no cells while the placeholders stay visible.
                when (playerProfileItem.playerPosition) {
                    "GOALKEEPER" -> {
                        // Goalkeepers get only the four goalkeeping cells.
                        playerProfileItem.playerStats?.let { stats ->
                            stats.catches?.let { catches ->
                                StatCellBinder.bind(binding.cellCatches, R.string.text_catches, catches.toInt(), stats.catchesDescription, stats.unit)
                            }
                            stats.saves?.let { saves ->
                                StatCellBinder.bind(binding.cellSaves, R.string.text_saves_made, saves.toInt(), stats.savesDescription, stats.unit)
                            }
                            stats.cleanSheets?.let { cleanSheets ->
                                StatCellBinder.bind(binding.cellCleanSheets, R.string.text_clean_sheets, cleanSheets.toInt(), stats.cleanSheetsDescription, stats.unit)
                            }
                            stats.goalsConceded?.let { goalsConceded ->
                                StatCellBinder.bind(binding.cellGoalsConceded, R.string.text_goals_conceded, goalsConceded.toInt(), stats.goalsConcededDescription, stats.unit)
                            }
                        }
                    }
                    "DEFENDER" -> {
                        // The defender's blockedShots is bound first. bindBlockedShots then writes
                        // midfielderBlockedShots into the same cellBlockedShots, so when both are
                        // set the midfielder value and description are what remain.
                        playerProfileItem.playerStats?.let { stats ->
                            stats.blockedShots?.let { blockedShots ->
                                StatCellBinder.bind(binding.cellBlockedShots, R.string.text_blocked_shots, blockedShots.toInt(), stats.blockedShotsDescription, stats.unit)
                            }
                            stats.successfulTackles?.let { successfulTackles ->
                                StatCellBinder.bind(binding.cellSuccessfulTackles, R.string.text_successful_tackles, successfulTackles.toInt(), stats.successfulTacklesDescription, stats.unit)
                            }
                        }
                        bindBlockedShots(playerProfileItem)
                        // Defenders also get every offensive stat.
                        bindOffensiveStats(playerProfileItem)
                    }
                    "MIDFIELDER" -> {
                        // Midfielders fill the blocked-shots cell from midfielderBlockedShots,
                        // never from blockedShots.
                        bindBlockedShots(playerProfileItem)
                        bindOffensiveStats(playerProfileItem)
                    }
                    "ATTACKER" -> {
                        // Attackers get only the offensive cells.
                        bindOffensiveStats(playerProfileItem)
                    }
                }
            }
        }
    }

    /**
     * Public, and called by the DEFENDER, MIDFIELDER and ATTACKER branches. Binds up to seven
     * cells, one per non-null stat, all with the same unit.
     */
    fun bindOffensiveStats(item: PlayerProfileItem.MainEventsItem) {
        item.playerStats?.let { stats ->
            stats.goals?.let { goals ->
                StatCellBinder.bind(binding.cellGoals, R.string.text_goals, goals.toInt(), stats.goalsDescription, stats.unit)
            }
            stats.goalAssists?.let { goalAssists ->
                StatCellBinder.bind(binding.cellGoalAssist, R.string.text_goal_assists, goalAssists.toInt(), stats.goalAssistsDescription, stats.unit)
            }
            stats.shotsOnTarget?.let { shotsOnTarget ->
                StatCellBinder.bind(binding.cellShotsOnTarget, R.string.text_shots_on_target, shotsOnTarget.toInt(), stats.shotsOnTargetDescription, stats.unit)
            }
            stats.touches?.let { touches ->
                StatCellBinder.bind(binding.cellTouches, R.string.text_touches, touches.toInt(), stats.touchesDescription, stats.unit)
            }
            stats.passingPercentage?.let { passingPercentage ->
                StatCellBinder.bind(binding.cellPassingPercentage, R.string.text_passing_percentage, passingPercentage.toInt(), stats.passingPercentageDescription, stats.unit)
            }
            stats.successfulPasses?.let { successfulPasses ->
                StatCellBinder.bind(binding.cellSuccessfulPasses, R.string.text_successful_passes, successfulPasses.toInt(), stats.successfulPassesDescription, stats.unit)
            }
            stats.duelsWon?.let { duelsWon ->
                StatCellBinder.bind(binding.cellDuelsWon, R.string.text_duels_won, duelsWon.toInt(), stats.duelsWonDescription, stats.unit)
            }
        }
    }

    /**
     * Reads midfielderBlockedShots and its description, but uses the same cellBlockedShots and
     * label as the defender branch.
     */
    fun bindBlockedShots(item: PlayerProfileItem.MainEventsItem) {
        item.playerStats?.let { stats ->
            stats.midfielderBlockedShots?.let { blockedShots ->
                StatCellBinder.bind(binding.cellBlockedShots, R.string.text_blocked_shots, blockedShots.toInt(), stats.midfielderBlockedShotsDescription, stats.unit)
            }
        }
    }
}
