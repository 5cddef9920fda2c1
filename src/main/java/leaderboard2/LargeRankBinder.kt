/*
 * Fills one rank cell in its large form: the avatar from the outfit's first screenshot with the
 * large suffix, the formatted rank, score, xp and coins, and the nick, followed by the verified
 * icon when the rank is verified.
 */
package leaderboard2

import app.outfit.firstScreenshotUrl
import app.outfit.withSuffix
import app.platform.ImageLoader
import app.ui.binding.CellBinding
import app.ui.appendVerifiedIcon
import app.ui.setFormattedText
import app.format.NumberFormatter
import challenge.ChallengeUserRank
import com.rensafen.tfc.R

class LargeRankBinder(
        private val binding: CellBinding,
        private val rank   : ChallengeUserRank,
        private val imageLoader: ImageLoader)
{
    fun bind() {
        binding.imageAvatar.apply {
            imageLoader.loadImageWithOptions(
                    this,
                    rank.outfit?.firstScreenshotUrl()?.withSuffix("-LG"))
        }

        binding.rankValue.text = NumberFormatter.formatNumber(rank.rank)
        binding.scoreValue.text = NumberFormatter.formatNumber(rank.score)

        setFormattedText(binding.textXpValue,
                R.string.text_placeholder_xp,
                NumberFormatter.formatNumber(rank.xp))
        setFormattedText(binding.textCoinsValue,
                R.string.text_placeholder_coins,
                NumberFormatter.formatNumber(rank.coins))
        binding.textUsername.text = rank.nick
        if (rank.verified) {
            // Runs after the nick is assigned, so it acts on the text set just above.
            appendVerifiedIcon(binding.textUsername)
        }
    }
}
