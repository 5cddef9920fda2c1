/*
 * Renders the countdown wall card, with every change driven by calls from the injected presenter:
 * the plural title, the ticking timer, the two match cells that take turns on screen, and the edit
 * button. The view binding exists only between onCreateView and onDestroyView. Taps on the edit
 * button reach the presenter once onFinish has attached the listener, and the navigator then opens
 * the challenge that the presenter returns.
 */
package app.countdown

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import app.challenge2.UserChallenge
import app.lineup.JoinChallengeNavigator
import app.match.Match
import app.platform.ImageLoader
import app.platform.PlaybackController
import app.prize.Challenge
import app.stadium.wallcontent.WallContentEvent
import app.ui.binding.FragmentStadiumWallContentCountdownBinding
import app.ui.slideInFromBottom
import app.lineup.JoinChallengeNavigator.JoinChallengeNavigatorDefaults.join
import app.ui.slideOutToBottom
import app.format.NumberFormatter.formatDuration
import com.rensafen.tfc.R
import com.google.android.material.button.MaterialButton
import javax.inject.Inject

class CountdownFragment : InjectableFragmentBase<CountdownView, CountdownPresenterContract>(), CountdownView {

    @Inject
    override lateinit var presenter: CountdownPresenterContract

    @Inject
    lateinit var networkImageLoader: ImageLoader

    @Inject
    lateinit var navigator: JoinChallengeNavigator

    /**
     * Holds the binding only between onCreateView and onDestroyView. Reading binding outside that
     * window throws a NullPointerException.
     */
    private var _binding: FragmentStadiumWallContentCountdownBinding? = null
    private val binding get() = _binding!!

    /**
     * This card supplies none of the shared wall views, so each of these getters returns null.
     */
    override fun getLogoView(): ImageView? = null
    override fun getFooterView(): TextView? = null
    override fun getTickerView(): TextView? = null
    override fun getTitleView(): TextView? = null
    override fun getPlayer(): PlaybackController? = null

    /**
     * Taps made before this runs do nothing. After it runs, each tap asks the presenter to load
     * the challenge data.
     */
    override fun onFinish() {
        binding.buttonEditTeam.setOnClickListener { presenter.onEditTeamClicked() }
    }

    override fun showNextGameStartsIn(count: Int) {
        with(binding.textTitle) {
            // Passing only the count selects the plural form; the number itself is not put into
            // the text. In English, 1 picks the singular form and 3 the plural.
            text = context.resources.getQuantityString(R.plurals.text_next_game_starts_in, count)
        }
    }

    override fun showCountdown(time: Long) {
        // The time is the remaining milliseconds, recomputed by the presenter on each tick.
        binding.textCountdown.text = formatDuration(time)
    }

    override fun showNextMatch(match: Match) {
        // Alternate between the two score cells: the hidden one slides in, the shown one slides out
        val (currentBinding, previousBinding) =
            if (binding.cellStadiumMatchScore.root.isInvisible)
                binding.cellStadiumMatchScore to binding.cellStadiumMatchScore1
            else
                binding.cellStadiumMatchScore1 to binding.cellStadiumMatchScore

        slideOutToBottom(previousBinding.root)
        slideInFromBottom(currentBinding.root)
        // The incoming cell may still show an earlier match, so its status and score are reset to
        // a dash.
        currentBinding.textStatus.text = "-"
        currentBinding.textScore.text = "-"

        // Logos load only into the incoming cell; the outgoing cell keeps its old images while it
        // slides away.
        networkImageLoader.loadImage(
            currentBinding.imageClubHome,
            match.homeContestantLogo,
            null
        )
        networkImageLoader.loadImage(
            currentBinding.imageClubAway,
            match.awayContestantLogo,
            null
        )
    }

    override fun showEditButton() {
        binding.buttonEditTeam.isVisible = true
    }

    override fun joinChallenge(challenge: Challenge, userChallenge: UserChallenge) {
        // If the fragment is not attached, activity is null and the join request is dropped.
        activity?.let { navigator.join(it, challenge, userChallenge) }
    }

    /** The countdown card has no event clip: the presenter fills it through the calls above. */
    override fun showEvent(event: WallContentEvent) = Unit

    /** The countdown card stays as it is until its result is sent; there is no end state. */
    override fun showEmptyState() = Unit

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent; the fragment framework attaches the returned root to its
        // container.
        _binding = FragmentStadiumWallContentCountdownBinding.inflate(inflater, null, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference lets the destroyed view hierarchy be freed while the fragment
        // instance lives on.
        _binding = null
    }

    companion object {
        const val INITIAL_INDEX = 0
    }
}
