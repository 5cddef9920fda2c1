package app.challenge.summary

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.scoring.Rewards
import app.scoring.UserStats
import app.ui.binding.ChallengeCardBinding
import app.ui.binding.HeaderBinding
import app.ui.setFormattedText
import com.rensafen.tfc.R

/**
 * Shows the coins a user earned in a challenge and their current coins and networth.
 */
class UserCoinsSummaryFragment : HiltMvpFragment() {

    private var binding: ChallengeCardBinding? = null

    override lateinit var presenter: ChallengeSummaryPresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without a parent, so the root's own layout params are used as they stand.
        val root = inflater.inflate(R.layout.fragment_challenge_summary_user_coins, null, false)
        // Every lookup throws if its view is missing, so a layout mismatch fails here rather than
        // on first update.
        val header = root.findRequiredView<ConstraintLayout>(R.id.cell_user_coins_summary)
        val coinsLabel = header.findRequiredView<TextView>(R.id.text_coins)
        val coinsValue = header.findRequiredView<TextView>(R.id.text_coins_value)
        // The networth label must be present, but the binding does not keep it
        header.findRequiredView<TextView>(R.id.text_networth)
        val networthValue = header.findRequiredView<TextView>(R.id.text_networth_value)
        binding = ChallengeCardBinding(
            root = root as ConstraintLayout,
            header = HeaderBinding(
                root = header,
                firstLabel = coinsLabel,
                firstValue = coinsValue,
                secondValue = networthValue
            ),
            icon = root.findRequiredView(R.id.image_lightning),
            coinsValue = root.findRequiredView(R.id.text_coins_value),
            superpower = root.findRequiredView(R.id.text_superpower_value),
            trivia = root.findRequiredView(R.id.text_trivia_value),
            user = root.findRequiredView(R.id.text_user_name)
        )
        // The binding lives only between onCreateView and the view's teardown; the show methods
        // assume it is set.
        return binding!!.root
    }

    override fun showUserStats(userStats: UserStats) {
        val binding = this.binding!!
        userStats.user.username?.let {
            binding.user.setFormattedText(R.string.text_placeholder_user_coins, it)
        }
        val superpowers = userStats.superpowers
        // The superpower line and icon appear only when all three hold: the flag is on, the coins
        // are nonzero and the list has an entry.
        if (userStats.superpower && userStats.superpowerCoins != 0 && !superpowers.isNullOrEmpty()) {
            // Only the first superpower's multiplier is shown; with a null multiplier it shows 0.
            val superpowerCoins = superpowers.firstOrNull()?.coinsMultiplier ?: 0
            binding.icon.visibility = View.VISIBLE
            binding.superpower.text = context?.getString(
                R.string.text_placeholder_superpower_coins_value,
                superpowerCoins.toString(),
                userStats.rankCoins.toString()
            )
        }
    }

    override fun showRewards(rewards: Rewards) {
        val binding = this.binding!!
        // Total earned is superpower plus trivia plus rank coins, e.g. 5 + 10 + 20 shows 35.
        val coins = rewards.triviaCoins + rewards.rankCoins
        binding.coinsValue.text = (rewards.superpowerCoins + coins).toString()
        // A zero trivia reward leaves the trivia text as the layout set it.
        if (rewards.triviaCoins != 0) {
            binding.trivia.setFormattedText(
                R.string.text_placeholder_trivia_coins_value,
                rewards.triviaCoins.toString()
            )
        }
        binding.header.firstValue.text = rewards.userCoins.toString()
        binding.header.secondValue.text = rewards.userNetworth.toString()
    }
}

// Looks up a view that the layout must contain.
private fun <T : View> View.findRequiredView(id: Int): T =
    findViewById<T>(id) ?: throw NullPointerException(
        "Missing required view with ID: ".plus(resources.getResourceName(id))
    )
