/*
 * Hilt-injected fragment that renders the join screen through view binding and forwards taps to
 * the injected presenter. The views are wired only when onFinish runs: the button calls
 * onJoinConfirmed and the back view calls onBackPressed. The presenter in turn calls back into
 * showPlayerCount, openConfirmation and closeScreen.
 */
package app.challenge.join

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import app.challenge2.UserChallenge
import app.platform.ImageLoader
import app.prize.Challenge
import app.ui.binding.UserProfileBinding
import app.format.NumberFormatter
import androidx.appcompat.widget.AppCompatImageView
import com.google.android.material.button.MaterialButton
import com.rensafen.tfc.components.customView.ElasticDragDismissFrameLayout
import com.rensafen.tfc.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class JoinChallengeFragment2 : BaseChallengeFragment<JoinChallengeView2, JoinChallengePresenterContract>(), JoinChallengeView2 {

    private var _binding: UserProfileBinding? = null
    /**
     * Throws if read before onCreateView has set the binding.
     */
    private val binding get() = _binding!!

    @Inject
    override lateinit var presenter: JoinChallengePresenterContract

    @Inject
    lateinit var networkImageLoader: ImageLoader

    @Inject
    lateinit var joinChallengeNavigator: JoinChallengeLauncher

    override fun closeScreen() {
        // The activity is null when the fragment is detached, and then nothing is closed.
        activity?.finishAfterTransition()
    }

    override fun getDismissLayout() = binding.firstView as ElasticDragDismissFrameLayout

    override fun getResizeTargetView(): View? = null

    override fun onFinish() {
        with(binding) {
            // The cast throws a ClassCastException if the layout's secondView is not a
            // MaterialButton, and the other casts here fail the same way.
            val scoreValue = secondView as MaterialButton
            scoreValue.isActivated = true
            thirdView.setOnClickListener { presenter.onBackPressed() }
            scoreValue.setOnClickListener { presenter.onJoinConfirmed() }
            fifthView.clipToOutline = true
        }
        networkImageLoader.resetImage(binding.fourthView as AppCompatImageView)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = UserProfileBinding.inflate(inflater, null, false)
        return binding.root
    }

    override fun showPlayerCount(userChallenge: UserChallenge) {
        // The plural form follows the lineup count, so 1 picks the singular form and 3 the plural,
        // while the formatted number fills the placeholder. The resulting string is then parsed as
        // HTML.
        binding.firstText.let { v ->
            val label = v.context.resources.getQuantityString(
                R.plurals.text_only_x_players,
                userChallenge.challengeLineups.size,
                NumberFormatter.formatNumber(userChallenge.challengeLineups.size)
            )
            v.text = HtmlCompat.fromHtml(label, HtmlCompat.FROM_HTML_MODE_LEGACY)
        }
    }

    override fun openConfirmation(challenge: Challenge, userChallenge: UserChallenge) {
        joinChallengeNavigator.showJoinDialog(childFragmentManager, challenge, userChallenge)
    }
}
