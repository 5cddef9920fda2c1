/*
 * Binds the top stats row. It sets the row's label and then shows either up to six stat cells or a
 * no-stats placeholder. Each stat cell gets its value as an Int, its own rank and the shared
 * totalPlayers through StatCellBinder. Every branch sets the visibility of all cells and headers,
 * so a recycled holder never keeps state from an earlier item.
 */
package app.playerprofile

import android.view.View
import app.error.BaseRecyclerViewAdapter
import app.ui.binding.ItemListPlayerProfileTopStatsBinding
import app.ui.setTextRes
import app.ui.stats.StatCellBinder
import com.rensafen.tfc.R

class PlayerProfileTopStatsViewHolder(
    private val binding: ItemListPlayerProfileTopStatsBinding,
    adapter: BaseRecyclerViewAdapter<*, *>
) : BaseItemHolder(adapter, binding.root) {

    override fun bind(item: PlayerProfileItem) {
        // Any other item type falls to else and leaves the views untouched.
        when (val has = item as PlayerProfileItem) {
            is PlayerProfileItem.TopStatsItem -> {
                binding.cellLabel.root.setTextRes(R.string.text_top_stats)

                val stats = has.playerStats

                // The stats path needs a stats object with at least one non-null count. For
                // example, stats holding only subbedOn = 3 show just the subbed-on cell, while
                // stats with all six counts null get the placeholder, just like missing stats.
                if (
                    stats != null && (
                        stats.playedMatches != null ||
                        stats.startingEleven != null ||
                        stats.subbedOn != null ||
                        stats.minutesPerMatch != null ||
                        stats.mvpRound != null ||
                        stats.mvpMatch != null
                    )
                ){
                    // These three lines undo what the else branch did if this holder last showed
                    // the placeholder.
                    binding.cellNoStats.root.visibility = View.GONE
                    binding.textRank.visibility = View.VISIBLE
                    binding.textTotal.visibility = View.VISIBLE

                    // A null count hides its cell, so a recycled holder does not show that cell's
                    // previous values.
                    binding.cellPlayedMatches.root.visibility = if (stats.playedMatches == null) View.GONE else View.VISIBLE
                    // A cell's values are bound only when its count exists, and its visibility is
                    // already set above. Rank and totalPlayers are passed on as they are,
                    // including when they are null.
                    stats.playedMatches?.let {
                        StatCellBinder.bindStat(
                            binding.cellPlayedMatches,
                            R.string.text_played_matches,
                            it.toInt(),
                            stats.playedMatchesRank,
                            stats.totalPlayers,
                        )
                    }
                    binding.cellStartingEleven.root.visibility = if (stats.startingEleven == null) View.GONE else View.VISIBLE
                    stats.startingEleven?.let {
                        StatCellBinder.bindStat(
                            binding.cellStartingEleven,
                            R.string.text_starting_11,
                            it.toInt(),
                            stats.startingElevenRank,
                            stats.totalPlayers,
                        )
                    }
                    binding.cellSubbedOn.root.visibility = if (stats.subbedOn == null) View.GONE else View.VISIBLE
                    stats.subbedOn?.let {
                        StatCellBinder.bindStat(
                            binding.cellSubbedOn,
                            R.string.text_subbed_on,
                            it.toInt(),
                            stats.subbedOnRank,
                            stats.totalPlayers,
                        )
                    }
                    binding.cellMinutesPerMatch.root.visibility = if (stats.minutesPerMatch == null) View.GONE else View.VISIBLE
                    // Minutes per match goes through the same toInt conversion as the count stats.
                    stats.minutesPerMatch?.let {
                        StatCellBinder.bindStat(
                            binding.cellMinutesPerMatch,
                            R.string.text_minutes_per_match,
                            it.toInt(),
                            stats.minutesPerMatchRank,
                            stats.totalPlayers,
                        )
                    }
                    binding.cellMvpRound.root.visibility = if (stats.mvpRound == null) View.GONE else View.VISIBLE
                    stats.mvpRound?.let {
                        StatCellBinder.bindStat(
                            binding.cellMvpRound,
                            R.string.text_mvp_round,
                            it.toInt(),
                            stats.mvpRoundRank,
                            stats.totalPlayers,
                        )
                    }
                    binding.cellMvpMatch.root.visibility = if (stats.mvpMatch == null) View.GONE else View.VISIBLE
                    // Every cell, this one included, takes the same stats.totalPlayers as its
                    // total.
                    stats.mvpMatch?.let {
                        StatCellBinder.bindStat(
                            binding.cellMvpMatch,
                            R.string.text_mvp_match,
                            it.toInt(),
                            stats.mvpMatchRank,
                            stats.totalPlayers,
                        )
                    }
                } else {
                    // Rank, total and the stat cells are hidden here and shown again when stats
                    // are bound.
                    binding.cellNoStats.root.visibility = View.VISIBLE
                    // Hiding all six cells here covers both null stats and stats whose counts are
                    // all null.
                    binding.cellPlayedMatches.root.visibility = View.GONE
                    binding.cellStartingEleven.root.visibility = View.GONE
                    binding.cellSubbedOn.root.visibility = View.GONE
                    binding.cellMinutesPerMatch.root.visibility = View.GONE
                    binding.cellMvpRound.root.visibility = View.GONE
                    binding.cellMvpMatch.root.visibility = View.GONE
                    binding.textRank.visibility = View.GONE
                    binding.textTotal.visibility = View.GONE
                }
            }
            else -> Unit
        }
    }
}
