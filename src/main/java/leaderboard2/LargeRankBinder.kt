package leaderboard2

import app.outfit.firstScreenshotUrl
import app.outfit.withSuffix
import app.platform.ImageLoader
import app.ui.binding.UserProfileHeaderBinding
import app.ui.appendVerifiedIcon
import app.ui.setFormattedText
import app.util.formatDouble
import app.util.formatInt
import challenge.ChallengeUserRank
import com.rensafen.tfc.R

class LargeRankBinder(
        private val binding: UserProfileHeaderBinding,
        private val rank   : ChallengeUserRank,
        private val imageLoader: ImageLoader)
{
    /**
     * Same fields as the small binder, but the avatar requests the "-LG" variant for the larger
     * header cell.
     */
    fun bind() {
        binding.imageAvatar.apply {
            imageLoader.loadImageWithDefaults(
                    view = this,
                    thumbPath = rank.outfit?.firstScreenshotUrl()?.withSuffix("-LG"))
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
        // Must follow the nick assignment, because assigning text replaces the appended icon.
        if (rank.isVerified) {
            binding.textUsername.appendVerifiedIcon()
        }
    }
}
