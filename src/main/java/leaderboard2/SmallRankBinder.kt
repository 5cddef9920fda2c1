/*
 * Fills one rank cell in its small form, with the same fields and verified handling as the large
 * binder but with the small screenshot suffix on the avatar URL.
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

class SmallRankBinder(
        private val binding: CellBinding,
        private val rank   : ChallengeUserRank,
        private val imageLoader: ImageLoader)
{
    fun bind() {
        binding.imageAvatar.apply {
            imageLoader.loadImageWithOptions(
                    this,
                    rank.outfit?.firstScreenshotUrl()?.withSuffix("-SM"))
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

        // Placed after the nick assignment, so it works on the text just set.
        if (rank.verified) {
            appendVerifiedIcon(binding.textUsername)
        }
    }
}
