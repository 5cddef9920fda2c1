/*
 * Fills the next-match row of a player profile list from a NextMatchItem. When the item has no
 * next match, only the empty placeholder shows. Otherwise the match block gets the team logo, a
 * relative start time, an optional player status block with icon and percentage badge, the team
 * score, up to five form cells, the rank, and goals for and against. The injected image loader and
 * date formatter handle image loading and date parsing and formatting. The status block,
 * percentage badge and form cells get a default visibility before being set, so hidden parts from
 * an earlier bind do not carry over.
 */
package app.playerprofile

import android.text.format.DateUtils
import android.view.View
import app.error.BaseRecyclerViewAdapter
import app.format.formatScore
import app.ui.binding.ItemListPlayerProfileNextMatchBinding as LeaderboardAllBinding
import app.platform.DateFormatter
import app.platform.ImageLoader
import app.ui.setBackgroundByForm
import app.ui.setFormattedText
import app.ui.setTextRes
import com.rensafen.tfc.R

class PlayerNextMatchViewHolder(
        private val binding: LeaderboardAllBinding,
        adapter: BaseRecyclerViewAdapter<*, *>,
        private val networkImageLoader: ImageLoader,
        private val dateFormatter: DateFormatter,
) : BaseItemHolder(adapter, binding.root) {

    /**
     * Only NextMatchItem is drawn; any other PlayerProfileItem returns without touching the views.
     */
    override fun bind(item: PlayerProfileItem) {
        val model = item
        when (model) {
            is PlayerProfileItem.NextMatchItem -> {
                binding.cellLabel.root.setTextRes(R.string.text_player_profile_label_next_match)
                // INVISIBLE, not GONE, is used for whichever block is hidden, so it still takes
                // its layout space.
                if (model.nextMatch == null) {
                    binding.emptyNextMatch.root.visibility = View.VISIBLE
                    binding.nextMatch.root.visibility = View.INVISIBLE
                } else {
                    binding.emptyNextMatch.root.visibility = View.INVISIBLE
                    binding.nextMatch.root.visibility = View.VISIBLE
                    binding.nextMatch.run {
                        networkImageLoader.loadImage(imageClub, model.nextMatch.getTeamLogo())
                        // A null parse result skips the starts-in line, leaving whatever text that
                        // view already had.
                        val startingDate = dateFormatter.parse(model.nextMatch.getMatchDate())
                        startingDate?.let {
                            // The relative span is measured from the current time, and the result
                            // is formatted into the starts-in placeholder string.
                            textStartsIn.setFormattedText(R.string.text_starts_in_x_days_placeholder, DateUtils.getRelativeTimeSpanString(startingDate.time).toString())
                        }
                        // Both start hidden on every bind and are shown again only when a status,
                        // or a status percentage, exists.
                        textPercentage.visibility = View.GONE
                        statusBlock.root.visibility = View.GONE
                        model.nextMatch.getStatus()?.let {
                            statusBlock.root.visibility = View.VISIBLE
                            statusBlock.statusTitle.text = model.nextMatch.getStatus().title()
                            statusBlock.statusDate.text = dateFormatter.formatDate(model.nextMatch.getStatus().date(), "dd/MM/yyyy")
                            // Status codes are matched as exact strings, and several codes share
                            // one icon. An unlisted code leaves the status icon unchanged.
                            when (model.nextMatch.getStatus().status()) {
                                "NOT_IN_ROSTER", "OUT_OF_LEAGUE", "ABSENT" -> {
                                    statusBlock.imageStatus.setImageResource(R.drawable.ic_player_status_not_available)
                                }
                                "RED_CARD" -> {
                                    statusBlock.imageStatus.setImageResource(R.drawable.ic_player_status_red_card)
                                }
                                "KNOCK" -> {
                                    statusBlock.imageStatus.setImageResource(R.drawable.ic_player_status_knock)
                                }
                                "REHAB" -> {
                                    statusBlock.imageStatus.setImageResource(R.drawable.ic_player_status_rehab)
                                }
                                "INJURED" -> {
                                    statusBlock.imageStatus.setImageResource(R.drawable.ic_player_status_injured)
                                }
                                "YELLOW_RED_CARD" -> {
                                    statusBlock.imageStatus.setImageResource(R.drawable.ic_player_status_yellow_red)
                                }
                                "FIFTH_YELLOW_CARD" -> {
                                    statusBlock.imageStatus.setImageResource(R.drawable.ic_player_status_yellow_card)
                                }
                            }

                            // A null note leaves the note view's previous text in place.
                            model.nextMatch.getStatus().note()?.let {
                                statusBlock.statusNote.text = it
                            }
                            statusBlock.statusDetail.text = model.nextMatch.getStatus().detail()
                            // The badge appears only for a non-null percentage. Its text is the
                            // plain number, for example "50".
                            if (model.nextMatch.getStatus().percentage() != null) {
                                textPercentage.visibility = View.VISIBLE
                                textPercentage.text = model.nextMatch.getStatus().percentage().toString()
                                // Only the exact values 0, 25, 50 and 75 have their own
                                // backgrounds. Any other value, such as 100 or 60, falls to the
                                // very-good background.
                                textPercentage.setBackgroundResource(when (model.nextMatch.getStatus().percentage()) {
                                    0 -> {
                                        R.drawable.bg_all_rounded_corner_rt_very_low_radius_4
                                    }
                                    25 -> {
                                        R.drawable.bg_all_rounded_corner_rt_low_radius_4
                                    }
                                    50 -> {
                                        R.drawable.bg_all_rounded_corner_rt_medium_radius_4
                                    }
                                    75 -> {
                                        R.drawable.bg_all_rounded_corner_rt_good_radius_4
                                    }
                                    else -> {
                                        R.drawable.bg_all_rounded_corner_rt_very_good_radius_4
                                    }
                                })
                            }
                        }
                        textRating.text = model.nextMatch.getTeamScore().formatScore()
                        // Hide the form cells for which there is no result
                        model.nextMatch.getForm()?.let { form ->
                            val length = form.length
                            // All five cells are shown first, then hidden from the end by form
                            // length. For example, "WDL" has length 3, so cells 4 and 5 become
                            // GONE. A null form leaves visibility as it was.
                            cellForm1.root.visibility = View.VISIBLE
                            cellForm2.root.visibility = View.VISIBLE
                            cellForm3.root.visibility = View.VISIBLE
                            cellForm4.root.visibility = View.VISIBLE
                            cellForm5.root.visibility = View.VISIBLE
                            if (length < 5) {
                                cellForm5.root.visibility = View.GONE
                            }
                            if (length < 4) {
                                cellForm4.root.visibility = View.GONE
                            }
                            if (length < 3) {
                                cellForm3.root.visibility = View.GONE
                            }
                            if (length < 2) {
                                cellForm2.root.visibility = View.GONE
                            }
                            if (length < 1) {
                                cellForm1.root.visibility = View.GONE
                            }
                        }
                        // One result per character, at most five
                        model.nextMatch.getForm()?.chunked(1)?.take(5)?.forEachIndexed { index, form ->
                            when (index) {
                                0 -> {
                                    cellForm1.text.text = form
                                    cellForm1.root.setBackgroundByForm(form)
                                }
                                1 -> {
                                    cellForm2.text.text = form
                                    cellForm2.root.setBackgroundByForm(form)
                                }
                                2 -> {
                                    cellForm3.text.text = form
                                    cellForm3.root.setBackgroundByForm(form)
                                }
                                3 -> {
                                    cellForm4.text.text = form
                                    cellForm4.root.setBackgroundByForm(form)
                                }
                                4 -> {
                                    cellForm5.text.text = form
                                    cellForm5.root.setBackgroundByForm(form)
                                }
                            }
                        }
                        // The rank and the two goal counts are shown as their plain string forms,
                        // with goals for placed before goals against in the opponents placeholder.
                        textRank.text = model.nextMatch.getRank().toString()
                        textOpponents.text = textOpponents.context.getString(R.string.placeholder_info_opponents, model.nextMatch.getGoalsFor().toString(), model.nextMatch.getGoalsAgainst().toString())
                    }
                }
            }
            else -> Unit
        }
    }
}
