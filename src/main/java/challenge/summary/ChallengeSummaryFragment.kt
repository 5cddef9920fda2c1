/*
 * Shows a challenge summary with rank, user count, score, XP and a share button, as the view its
 * presenter drives. Every view method reads the views through the LoadingBinding built in
 * onCreateView. A share request is passed to the parent as a fragment result.
 */
package challenge.summary

import airdrop.ViewClickDispatcher
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.TextView
import app.scoring.Rewards
import app.scoring.UserStats
import app.ui.binding.LoadingBinding
import app.ui.binding.ViewBundle
import app.ui.setFormattedText
import androidx.fragment.app.setFragmentResult
import androidx.core.os.bundleOf
import androidx.constraintlayout.widget.ConstraintLayout
import com.rensafen.tfc.R
import com.google.android.material.button.MaterialButton
import app.format.NumberFormatter

class ChallengeSummaryFragment : PresenterSupportFragment<ChallengeSummaryView, ChallengeSummaryPresenter>(), ChallengeSummaryView {

    /**
     * Assigned from outside before use; being lateinit, reading it earlier throws.
     */
    override lateinit var presenter: ChallengeSummaryPresenter

    /**
     * Non-null only while the view exists; the methods use binding!!, which throws if they are
     * called after onDestroyView.
     */
    private var binding: LoadingBinding? = null

    override fun setShareButtonVisible(visible: Boolean) {
        val b = binding!!
        val tag = (b.first as ViewBundle).tag as MaterialButton
        // INVISIBLE rather than GONE keeps the button's space, so the cell does not shift when it
        // toggles.
        tag.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    override fun showShareDialog() {
        val result = bundleOf("" to null)
        // The bundle goes to a listener registered for this request key on the parent
        // FragmentManager; this fragment opens no dialog itself.
        setFragmentResult(
            "com.rensafen.tfc.components.home.challenges.summary.ChallengeSummaryFragment.SHARE_BUTTON_REQUEST_KEY",
            result
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated with no parent, so the root's layout params are not resolved against a
        // container.
        val inflate = inflater.inflate(R.layout.fragment_challenge_summary_user_ranking, null, false)
        // first: the score/XP cell with the share button as its tag; second: the user count;
        // third: the rank line; extraView: the rank.
        val b = LoadingBinding(
            inflate as ConstraintLayout,
            inflate.findViewById<ConstraintLayout>(R.id.cell_user_ranking).let { cell ->
                ViewBundle(
                    cell.findViewById(R.id.text_score_value), cell.findViewById(R.id.text_score),
                    cell.findViewById(R.id.text_xp_value), cell, cell.findViewById<MaterialButton>(R.id.button_share)
                )
            },
            inflate.findViewById<TextView>(R.id.text_user_count),
            inflate.findViewById<TextView>(R.id.text_user_name),
            inflate.findViewById<TextView>(R.id.text_user_rank),
            0
        )
        binding = b
        return b.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference lets the destroyed view hierarchy be collected while the fragment
        // instance lives on.
        binding = null
    }

    override fun showUserStats(data: UserStats) {
        val b = binding!!
        (b.extraView as TextView).text = data.challengeRank.toString()
        setFormattedText(b.second as TextView, R.string.placeholder_data_with_max_size, NumberFormatter.formatNumber(data.userCount))
        // A null nick leaves the rank line's previous text in place.
        data.user.nick?.let {
            setFormattedText(b.third as TextView, R.string.text_placeholder_user_rank, it)
        }
        val firstView = (b.first as ViewBundle).firstView as TextView
        // The score goes through formatScore, while XP is shown as its plain toString.
        firstView.text = NumberFormatter.formatScore(data.score)
        val thirdView = (b.first as ViewBundle).thirdView as TextView
        thirdView.text = data.xp.toString()
    }

    override fun showRewards(rewards: Rewards) {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val b = binding!!
        val buttonBundle = b.first as ViewBundle
        val shareButton = buttonBundle.tag as MaterialButton
        shareButton.setOnClickListener(ViewClickDispatcher(4, this))
        shareButton.isEnabled = false
        // The share button becomes clickable only once the layout has been drawn.
        buttonBundle.container.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                shareButton.isEnabled = true
                // Removing the listener makes this run once; left registered it would fire on
                // every later layout pass.
                buttonBundle.container.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

}
