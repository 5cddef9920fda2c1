/*
 * Shows a user's experience summary: the fragment inflates its layout into a CountryFieldBinding,
 * and the presenter drives it through showRewards, showUserStats and setCellProgress. showRewards
 * fills the total and the level labels, while setCellProgress animates the three progress bars one
 * at a time. Every view method reads binding with !!, so each must run only after onCreateView has
 * built it.
 */
package app.challenge.userxp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout

import app.error.PresenterContract
import app.format.NumberFormatter
import app.scoring.Rewards
import app.scoring.UserStats
import app.ui.animateProgress
import app.ui.binding.CellUserXpProgressBinding
import app.ui.binding.CountryFieldBinding
import app.ui.setFormattedText

import com.rensafen.tfc.R

import javax.inject.Inject

class UserXpFragment : HiltMvpFragmentV2<UserXpView, UserXpPresenterContract>(), UserXpView {

    @Inject
    override lateinit var presenter: UserXpPresenterContract

    private var binding: CountryFieldBinding? = null

    fun presenterContract(): PresenterContract<*, *> {
        return presenter
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout is inflated without a parent, so it gets no layout params from container.
        val view = inflater.inflate(R.layout.fragment_challenge_summary_user_xp, null, false)
        // Fails with the missing view's resource name when the layout lacks a required child
        fun <T : View> requireChild(id: Int): T = view.findViewById(id)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
        val cellUserXpProgressBinding = CellUserXpProgressBinding.bind(
            requireChild(R.id.cell_user_xp_progress)
        )
        // The root is cast to ConstraintLayout, so a layout with any other root type throws
        // ClassCastException here.
        binding = CountryFieldBinding(
            view as ConstraintLayout,
            cellUserXpProgressBinding,
            requireChild(R.id.image_lightning),
            requireChild(R.id.text_superpower_value),
            requireChild(R.id.text_trivia_value),
            requireChild(R.id.text_user_name),
            requireChild(R.id.text_xp_value)
        )
        return this.binding!!.root
    }

    override fun showRewards(rewards: Rewards) = with(binding!!) {
        val teamXp = rewards.teamXp
        val triviaXp = rewards.triviaXp
        val superpowerXp = rewards.superpowerXp
        // The headline is the sum of the three XP sources, passed through NumberFormatter; for
        // example 50 + 20 + 30 gives 100.
        textXpValue.text = NumberFormatter.formatNumber(teamXp + triviaXp + superpowerXp)

        // A zero trivia reward leaves the trivia label as the layout or an earlier call set it.
        if (triviaXp != 0) {
            setFormattedText(textTriviaValue, R.string.text_placeholder_trivia_xp_value, triviaXp.toString())
        }

        // These labels show the XP bounds of the current level and the user's XP between them.
        cellUserXpProgress.run {
            textLowerLevelXp.text = rewards.lowerLevelXp.toString()
            textUserXp.text = rewards.userXp.toString()
            textUpperLevelXp.text = rewards.upperLevelXp.toString()

            setFormattedText(textCurrentLevel, R.string.text_level_x, rewards.lowerLevel)
            setFormattedText(textNextLevel, R.string.text_level_x, rewards.upperLevel)
        }
    }

    /**
     * Maps bar positions 0 to 2 to the three progress bars; any other index is ignored.
     */
    override fun setCellProgress(index: Int, progress: Int) {
        when(index) {
            0 -> animateProgress(binding!!.cellUserXpProgress.progressBar1, progress)
            1 -> animateProgress(binding!!.cellUserXpProgress.progressBar2, progress)
            2 -> animateProgress(binding!!.cellUserXpProgress.progressBar3, progress)
        }
    }

    override fun showUserStats(userStats: UserStats) = with(binding!!) {
        // The name label is filled only when the user has a nick.
        userStats.user.nick?.let {
            setFormattedText(textUserName, R.string.text_placeholder_user_xp, it)
        }
        with(userStats.superpowers) {
            // The lightning icon and the superpower text appear only when the superpower flag is
            // on and the list holds at least one entry; the multiplier comes from the first entry.
            if (userStats.superpower && !isNullOrEmpty()) {
                val xpMultiplier = firstOrNull()?.xpMultiplier ?: .0
                imageLightning.visibility = View.VISIBLE
                // context is null once the fragment is detached, and then the text is set to null
                // instead of throwing.
                textSuperpowerValue.text = context?.getString(
                    R.string.text_placeholder_superpower_xp_value,
                    xpMultiplier.toString(),
                    userStats.xp.toString()
                )
            }
        }
    }
}
