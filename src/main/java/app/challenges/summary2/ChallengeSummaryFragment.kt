/*
 * Shows a challenge summary screen with a signed skill change, all-time rank and score, a line
 * built from the user's nick, and a share button, all reached through views bound by hand in
 * onCreateView. The presenter drives the screen through showRewards, showUserStats and
 * setShareButtonVisible. A tap on share goes to the presenter, which answers through
 * sendShareRequest by posting a fragment result under SHARE_BUTTON_REQUEST_KEY for whichever host
 * listens for it. The share button starts disabled and is enabled only after its cell is laid out
 * for the first time.
 */
package app.challenges.summary2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.scoring.Rewards
import app.scoring.UserStats
import app.ui.binding.MatchBinding
import app.ui.binding.RecyclerBinding
import app.ui.setFormattedText
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import app.format.NumberFormatter
import com.rensafen.tfc.R

// Looks up a child view by id and fails with the resource name when it is missing
private fun <T : View> View.requireChildView(id: Int): T =
    ViewBindings.findChildViewById<T>(this, id)
        ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

/**
 * Every view callback dereferences binding with !!, so each may run only between onCreateView and
 * onDestroyView.
 */
class ChallengeSummaryFragment : LegacyMvpFragment<ChallengeSummaryView, ChallengeSummaryPresenter>(), ChallengeSummaryView {

    override lateinit var presenter: ChallengeSummaryPresenter

    // Set in onCreateView and cleared in onDestroyView, so a callback outside that window fails on
    // !! instead of writing to views that are gone.
    private var binding: RecyclerBinding? = null

    // region Challenge skill layout
    override fun showRewards(rewards: Rewards) {
        val b = binding!!

        // Both casts throw ClassCastException if the binding's extra is not a TextView or its
        // header is not a MatchBinding.
        with(b.extra as TextView) {
            text = NumberFormatter.formatSigned(rewards.skillDiff)
        }

        with(b.header as MatchBinding)
        {
            allTimeRankValue.text = rewards.allTimeRank.toString()
            allTimeScoreValue.text = NumberFormatter.formatDecimal(rewards.allTimeScore)
        }
    }

    // endregion

    override fun setShareButtonVisible(visible: Boolean) {
        (binding!!.header as MatchBinding).button.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    override fun sendShareRequest() {
        setFragmentResult(SHARE_BUTTON_REQUEST_KEY, bundleOf("" to null))
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val layout = inflater.inflate(R.layout.fragment_challenge_summary_user_skill, null, false)

        // requireChildView throws with the missing id's resource name if the cell lacks any of
        // these views, and the cast fails unless the cell is a ConstraintLayout.
        val header = layout.requireChildView<View>(R.id.cell_user_skill_summary).let { cell ->
            MatchBinding(
                button = cell.requireChildView(R.id.button_share),
                allTimeRank = cell.requireChildView(R.id.text_all_time_rank),
                allTimeRankValue = cell.requireChildView(R.id.text_all_time_rank_value),
                allTimeScore = cell.requireChildView(R.id.text_all_time_score),
                allTimeScoreValue = cell.requireChildView(R.id.text_all_time_score_value),
                root = cell as ConstraintLayout,
            )
        }
        val rb = RecyclerBinding(
            layout as ConstraintLayout,
            header,
            layout.requireChildView<TextView>(R.id.text_user_name),
            layout.requireChildView<TextView>(R.id.text_xp_value),
            0
        )

        binding = rb

        return rb.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, any presenter call that reaches a binding!! method throws.
        binding = null
    }

    override fun showUserStats(userStats: UserStats) {
        // A null nick returns before touching the views, so the footer keeps its previous text.
        val label = userStats.user.nick ?: return
        val b = binding!!

        setFormattedText(b.footer as TextView, R.string.text_placeholder_user_skill, label)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding!!.header as MatchBinding).apply {
            // The click only forwards to the presenter, which then hides the button and sends the
            // request by calling back into this view.
            button.setOnClickListener { presenter.onShareClicked() }
            // Stays disabled until the cell's first layout, when ShareButtonLayoutListener enables
            // it.
            button.isEnabled = false
            root.viewTreeObserver.addOnGlobalLayoutListener(ShareButtonLayoutListener(this))
        }
    }

    // One-shot listener that enables the button on the first global layout and then unregisters
    // itself, so later layouts leave the button alone.
    private class ShareButtonLayoutListener(
        private val matchBinding: MatchBinding,
    ) : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            matchBinding.button.isEnabled = true
            matchBinding.root.viewTreeObserver.removeOnGlobalLayoutListener(this)
        }
    }

    companion object {
        /**
         * Result key for sendShareRequest, and a listener must be registered under this exact
         * string to receive it.
         */
        const val SHARE_BUTTON_REQUEST_KEY = "com.rensafen.tfc.components.home.challenges.summary.ChallengeSummaryFragment.SHARE_BUTTON_REQUEST_KEY"
    }
}
