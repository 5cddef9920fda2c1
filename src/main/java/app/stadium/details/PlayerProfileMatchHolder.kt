/*
 * Binds a match row on a player profile, plus a line about the player's part in that match. The
 * match part follows the score cell: it resets to dashes in the neutral color, then shows FT and
 * the goals when finished, or the goals in the positive color when live. The player line depends
 * on whether the player has a match position, whether they are a lineup substitute, and whether
 * the match is finished. A full bind and the player-off payload take the same path.
 */
package app.stadium.details

import androidx.core.content.ContextCompat
import app.error.BaseRecyclerViewAdapter
import app.match.StatusMapper
import app.platform.ImageLoader
import app.playerprofile.displayName
import app.playerprofile.isInLineup
import app.ui.binding.MatchScoreNotLineupBinding
import com.rensafen.tfc.R

class PlayerProfileMatchHolder(
    adapter: BaseRecyclerViewAdapter<FeedItem, out BaseViewHolder>,
    private val binding: MatchScoreNotLineupBinding,
    private val imageLoader: ImageLoader
) : BaseViewHolder(adapter, binding.root) {

    override fun bind(item: FeedItem) {
        bindPlayerProfile(item)
    }

    override fun bindPayloads(item: FeedItem, payloads: MutableList<Any>) {
        super.bindPayloads(item, payloads)
        for (payload in payloads) {
            when (payload) {
                "com.rensafen.tfc.components.home.challenges.stadium.details.PLAYER_PROFILE_MATCH_SCORE_PLAYER_OFF_UPDATE" -> {
                    bindPlayerProfile(item)
                }
            }
        }
    }

    private fun bindPlayerProfile(item: FeedItem) {
        when (item) {
            is FeedItem.PlayerProfileMatchScoreOff -> {
                with(binding.content) {
                    val match = item.match
                    // Reset first so a recycled row does not keep goals, colors or status from an
                    // earlier match.
                    textGoalsHome.text = "-"
                    textGoalsAway.text = "-"
                    textGoalsHome.setTextColor(ContextCompat.getColor(root.context, R.color.ggs_0))
                    textGoalsAway.setTextColor(ContextCompat.getColor(root.context, R.color.ggs_0))
                    textGoalsAway.setTextColor(ContextCompat.getColor(root.context, R.color.ggs_0))
                    textVs.setTextColor(ContextCompat.getColor(root.context, R.color.ggs_0))
                    textStatus.text = "-"

                    // Goals appear only for finished or live matches, and a null goal count shows
                    // as 0.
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
                    // Club logos load for every match status.
                    imageLoader.loadImage(this.imageClubHome, match.homeContestantLogo, null)
                    imageLoader.loadImage(this.imageClubAway, match.awayContestantLogo, null)

                }

                // Every branch below sets or clears the status text, so nothing is left over from
                // an earlier binding.
                with(binding) {
                    val context = textPlayerStatus.context
                    val playerPlayerXs = item.playerXs
                    // With no match position, a finished match says the player did not play; in
                    // any other state it says the player is not in the roster. Both messages use
                    // the player's display name.
                    if (playerPlayerXs.match_position == null) {
                        if (StatusMapper.isFinished(item.match)) {
                            textPlayerStatus.text =
                                context.getString(
                                    R.string.text_stadium_details_player_profile_player_did_not_played,
                                    playerPlayerXs.displayName()
                                )
                        } else {
                            textPlayerStatus.text =
                                context.getString(
                                    R.string.text_stadium_details_player_profile_player_not_in_roaster,
                                    playerPlayerXs.displayName()
                                )
                        }
                    } else if (playerPlayerXs.isInLineup()) {
                        // Only substitute lineup entries get a message here; starters have the
                        // text cleared.
                        if (playerPlayerXs.substitute) {
                            // A substitute is reported as not having played once the match is
                            // finished, and as on the bench before that. For example, a live match
                            // with a substitute gives the bench message.
                            if (StatusMapper.isFinished(item.match)) {
                                textPlayerStatus.text =
                                    context.getString(
                                        R.string.text_stadium_details_player_profile_player_did_not_played,
                                        playerPlayerXs.displayName()
                                    )
                            } else {
                                textPlayerStatus.text =
                                    context.getString(
                                        R.string.text_stadium_details_player_profile_player_in_bench,
                                        playerPlayerXs.displayName()
                                    )
                            }
                        } else {
                            textPlayerStatus.text = null
                        }
                    } else {
                        // Players with a match position who are not in the lineup get no status
                        // text, the same as starters.
                        textPlayerStatus.text = null
                    }
                }
            }

            else -> {
            }
        }
    }
}
