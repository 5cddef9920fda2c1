/*
 * Binds a match score cell for a player profile, held as the single child of a generic binding. A
 * full bind and the match-score payload both reset the cell to dashes in the neutral color, then
 * fill it by match status. Finished matches show FT and the goals, live matches show the goals in
 * the positive color, and any other match keeps its dashes. Club logos load in every case.
 */
package app.stadium.details

import androidx.core.content.ContextCompat
import app.error.BaseRecyclerViewAdapter
import app.match.StatusMapper
import app.platform.ImageLoader
import app.ui.binding.MatchScoreCellBinding
import views.SingleChildBinding
import com.rensafen.tfc.R

class MatchScoreHolder(
    adapter: BaseRecyclerViewAdapter<FeedItem, out BaseViewHolder>,
    private val binding: SingleChildBinding,
    private val imageLoader: ImageLoader
) : BaseViewHolder(adapter, binding.root) {

    override fun bind(item: FeedItem) {
        bindMatchScore(item)
    }

    override fun bindPayloads(item: FeedItem, payloads: MutableList<Any>) {
        super.bindPayloads(item, payloads)
        for (payload in payloads) {
            when (payload) {
                "com.rensafen.tfc.components.home.challenges.stadium.details.PLAYER_PROFILE_MATCH_SCORE_UPDATE" -> {
                    bindMatchScore(item)
                }
            }
        }
    }

    private fun bindMatchScore(item: FeedItem) {
        when (item) {
            is FeedItem.PlayerProfileMatchScore -> {
                // The child binding is cast to MatchScoreCellBinding, so this holder needs that
                // layout as its content.
                with(binding.content as MatchScoreCellBinding) {
                    val match = item.match
                    // Colors and texts are reset first because a recycled cell may still show a
                    // live match's colors or goals.
                    textGoalsHome.setTextColor(ContextCompat.getColor(root.context, R.color.ggs_0))
                    textGoalsAway.setTextColor(ContextCompat.getColor(root.context, R.color.ggs_0))
                    textGoalsAway.setTextColor(ContextCompat.getColor(root.context, R.color.ggs_0))
                    textVs.setTextColor(ContextCompat.getColor(root.context, R.color.ggs_0))
                    textStatus.text = "-"
                    textGoalsHome.text = "-"
                    textGoalsAway.text = "-"

                    // Example: a live match with goalsHome null and goalsAway 2 shows 0 and 2 in
                    // the positive color, and the status stays a dash.
                    if (StatusMapper.isFinished(match) || StatusMapper.isLive(match)) {
                        if (StatusMapper.isFinished(match)) {
                            textStatus.text = root.context.getText(R.string.text_ft)
                        } else {
                            textGoalsHome.setTextColor(
                                ContextCompat.getColor(
                                    root.context,
                                    R.color.sg_positive
                                )
                            )
                            textGoalsAway.setTextColor(
                                ContextCompat.getColor(
                                    root.context,
                                    R.color.sg_positive
                                )
                            )
                            textGoalsAway.setTextColor(
                                ContextCompat.getColor(
                                    root.context,
                                    R.color.sg_positive
                                )
                            )
                            textVs.setTextColor(
                                ContextCompat.getColor(
                                    root.context,
                                    R.color.sg_positive
                                )
                            )
                        }
                        textGoalsHome.text = match.goalsHome ?: "0"
                        textGoalsAway.text = match.goalsAway ?: "0"
                    }
                    // Logos load whatever the status, including matches that have not started.
                    imageLoader.loadImage(imageClubHome, match.homeContestantLogo, null)
                    imageLoader.loadImage(imageClubAway, match.awayContestantLogo, null)
                }
            }

            else -> {
            }
        }
    }
}
