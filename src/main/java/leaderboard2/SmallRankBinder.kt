package leaderboard2

import app.outfit.firstScreenshotUrl
import app.outfit.withSuffix
import app.platform.ImageLoader
import app.ui.binding.CellBinding
import app.ui.appendVerifiedIcon
import app.ui.setFormattedText
import app.util.formatDouble
import app.util.formatInt
import challenge.ChallengeUserRank
import com.rensafen.tfc.R

class SmallRankBinder(
        private val binding: CellBinding,
        private val rank   : ChallengeUserRank,
        private val imageLoader: ImageLoader)
{
    /**
     * The avatar uses the small "-SM" variant of the first screenshot; with no outfit or
     * screenshot the path is null and the loader falls back to its defaults.
     */
    fun bind() {
        binding.imageAvatar.apply {
            imageLoader.loadImageWithDefaults(
                    view = this,
                    thumbPath = rank.outfit?.firstScreenshotUrl()?.withSuffix("-SM"))
        }

        binding.rankValue.text = rank.rank.formatInt()
        binding.scoreValue.text = rank.score.formatDouble()

        binding.textXpValue.setFormattedText(
                R.string.text_placeholder_xp,
                rank.xp.formatInt())
        binding.textCoinsValue.setFormattedText(
                R.string.text_placeholder_coins,
                rank.coins.formatInt())
        binding.textUsername.text = rank.nick

        // The icon is appended after the nick is set, because setting text afterwards would remove
        // it.
        if (rank.isVerified) {
            binding.textUsername.appendVerifiedIcon()
        }
    }
}
