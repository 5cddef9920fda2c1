/*
 * Shows a user's coin summary card. onCreateView inflates the layout and gathers its views into a
 * ChallengeCardBinding, and the presenter later pushes data through showUserStats and showRewards,
 * which write into those views. Both show methods read the binding with !!, so they throw unless
 * onCreateView has already run. showRewards fills the coin total, the trivia line and the header's
 * coins and networth values. showUserStats fills the user line and, when a superpower applies, the
 * superpower icon and line.
 */
package app.challenge.summary

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.scoring.Rewards
import app.scoring.UserStats
import app.ui.binding.ChallengeCardBinding
import app.ui.binding.HeaderBinding
import app.ui.setFormattedText
import com.rensafen.tfc.R

class UserCoinsSummaryFragment : HiltMvpFragment<ChallengeSummaryView, ChallengeSummaryPresenter>(), ChallengeSummaryView {

    private var binding: ChallengeCardBinding? = null

    override lateinit var presenter: ChallengeSummaryPresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated with no parent, so the fragment manager attaches the returned root; each
        // required lookup below throws NullPointerException naming the missing id.
        val root = inflater.inflate(R.layout.fragment_challenge_summary_user_coins, null, false)
        val header = root.findRequiredView<ConstraintLayout>(R.id.cell_user_coins_summary)
        val coinsLabel = header.findRequiredView<TextView>(R.id.text_coins)
        val coinsValue = header.findRequiredView<TextView>(R.id.text_coins_value)
        // The networth label must be present, but the binding does not keep it
        header.findRequiredView<TextView>(R.id.text_networth)
        val networthValue = header.findRequiredView<TextView>(R.id.text_networth_value)
        // Variant 1 of the card binding: matchName holds the header, replacementText the icon,
        // callback the coins, repository the superpower line, flag the trivia line, tag the user.
        // In the header, secondLabel holds the coins value and progressView the networth value.
        binding = ChallengeCardBinding(
            root as ConstraintLayout,
            HeaderBinding(
                header,
                coinsLabel,
                coinsValue,
                networthValue
            ),
            root.findRequiredView<ImageView>(R.id.image_lightning),
            root.findRequiredView<TextView>(R.id.text_coins_value),
            root.findRequiredView<TextView>(R.id.text_superpower_value),
            root.findRequiredView<TextView>(R.id.text_trivia_value),
            root.findRequiredView<TextView>(R.id.text_user_name)
        )
        return binding!!.getRoot()
    }

    /**
     * The user line is left untouched when nick is null. The superpower icon and line are set only
     * when the flag is on, superpowerCoins is nonzero and the list is non-empty; otherwise they
     * keep whatever state they already had.
     */
    override fun showUserStats(userStats: UserStats) {
        val binding = this.binding!!
        userStats.user.nick?.let {
            setFormattedText(binding.tag as TextView, R.string.text_placeholder_user_coins, it)
        }
        val superpowers = userStats.superpowers
        if (userStats.superpower && userStats.superpowerCoins != 0 && !superpowers.isNullOrEmpty()) {
            // Takes the first superpower's coinsMultiplier. Example: multiplier 2 and rankCoins 40
            // fill the superpower line with "2" and "40".
            val superpowerCoins = superpowers.firstOrNull()?.coinsMultiplier ?: 0
            (binding.replacementText as ImageView).visibility = View.VISIBLE
            (binding.repository as TextView).text = context?.getString(
                R.string.text_placeholder_superpower_coins_value,
                superpowerCoins.toString(),
                userStats.rankCoins.toString()
            )
        }
    }

    /**
     * The total shown is superpower + trivia + rank coins; for example 10 + 5 + 20 shows "35".
     */
    override fun showRewards(rewards: Rewards) {
        val binding = this.binding!!
        val coins = rewards.triviaCoins + rewards.rankCoins
        (binding.callback as TextView).text = (rewards.superpowerCoins + coins).toString()
        // The trivia line is written only for nonzero trivia coins, so a zero leaves its previous
        // text in place.
        if (rewards.triviaCoins != 0) {
            setFormattedText(
                binding.flag as TextView,
                R.string.text_placeholder_trivia_coins_value,
                rewards.triviaCoins.toString()
            )
        }
        (binding.matchName as HeaderBinding).secondLabel.text = rewards.userCoins.toString()
        ((binding.matchName as HeaderBinding).progressView as TextView).text = rewards.userNetworth.toString()
    }
}

// Looks up a view that the layout must contain.
private fun <T : View> View.findRequiredView(id: Int): T =
    findViewById<T>(id) ?: throw NullPointerException(
        "Missing required view with ID: ".plus(resources.getResourceName(id))
    )
