/*
 * Renders a player profile header: team background, team logo, player image, name, position with
 * jersey number, and the XP and score figures. A full bind sets everything. The header update
 * payload only reruns updateScore, so the background and images keep their last bound state. The
 * score and XP views get their bold font once in init rather than on every bind.
 */
package app.stadium.details

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import androidx.core.content.res.ResourcesCompat
import app.error.BaseRecyclerViewAdapter
import app.util.format.formatDecimal
import app.util.format.formatNumber
import app.platform.ImageLoader
import app.challenge2.SquadPlayer
import app.playerprofile.PlayerProfileHelper
import app.playerprofile.displayName
import app.playerprofile.playerTotalScore
import app.score.getScoreColor
import app.ui.binding.PlayerProfileHeaderBinding
import com.rensafen.tfc.R

class PlayerHeaderViewHolder(
    adapter: BaseRecyclerViewAdapter<FeedItem, out BaseViewHolder>,
    val binding: PlayerProfileHeaderBinding,
    val imageLoader: ImageLoader
) : BaseViewHolder(adapter, binding.root) {

    init {
        val typeface = ResourcesCompat.getFont(binding.root.context, R.font.neuebit_bold)
        binding.scoreValue.typeface = typeface
        binding.xpValue.typeface = typeface
    }


    @SuppressLint("SetTextI18n")
    override fun bind(item: FeedItem) {
        val feedItem = item as FeedItem
        if (feedItem is FeedItem.PlayerProfileHeader) {
            val player = feedItem.playerXs

            // A score boost supplies the background image. Without one, the team color string is
            // parsed instead, and a color that fails to parse leaves the image as it was.
            player.scoreBoost?.let {
                imageLoader.loadImage(binding.imageTeamColor, it.backgroundUrl, null)
            } ?: run {
                try {
                    val color = Color.parseColor(player.teamColor)
                    binding.imageTeamColor.setImageDrawable(ColorDrawable(color))
                } catch (e: Exception) {
                }
            }

            imageLoader.loadImage(binding.imageTeamLogSmall, player.teamLogo, null)
            imageLoader.loadImage(binding.imagePlayer, player.imagecard, null)
            binding.playerName.text = player.displayName()
            // The details are built by plain concatenation, e.g. position "GK" with jersey number
            // 1 reads "GK - #1".
            binding.playerDetails.text = player.position + " - #" + player.jersyNumber

            //update score
            updateScore(player)
        }
    }

    /**
     * After the base class runs, only the header update payload is handled, and it refreshes only
     * score and XP.
     */
    override fun bindWithPayloads(item: FeedItem, payloads: List<Any>) {
        val feedItem = item as FeedItem
        super.bindWithPayloads(feedItem, payloads)

        for (pl in payloads) {
            when (pl) {
                "com.rensafen.tfc.components.home.challenges.stadium.details.PLAYER_PROFILE_HEADER_UPDATE" -> {
                    /*
                    Only update score value in here
                     */
                    if(feedItem is FeedItem.PlayerProfileHeader) {
                        updateScore(feedItem.playerXs)
                    }
                }
            }
        }
    }


    /**
     * XP is shown only when the match counts as played; otherwise a dash is shown.
     */
    fun updateScore(squadPlayer: SquadPlayer) {

        //XP
        if(PlayerProfileHelper.isMatchPlayed(squadPlayer)) {
            binding.xpValue.text = squadPlayer.playerXp.formatNumber()
        } else {
            binding.xpValue.text = "-"
        }

        //Score
        var score = squadPlayer.playerScore

        // A raw score of exactly 0.0 is treated as no score and shows a dash, even when a score
        // boost exists.
        if (score == 0.0) {
            binding.scoreValue.text = "-"
        } else {
            // a score boost replaces the raw score with the calculated one
            if (squadPlayer.scoreBoost != null) {
                score = squadPlayer.playerTotalScore()
            }
            binding.scoreValue.text = score.formatDecimal()
            // The color lookup uses the score truncated to an integer, e.g. 7.8 is looked up as 7.
            binding.scoreValue.setTextColor(getScoreColor(binding.scoreValue.context, score.toInt()))
        }
    }

}
