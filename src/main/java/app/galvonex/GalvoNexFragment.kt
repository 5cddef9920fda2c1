/*
 * Shows a rate-the-fit question and maps the rating seek bar onto the question's scale.
 * showQuestion fills the header, text and picture and sizes the bar to the scale, and getRating
 * adds the stored start back for the presenter. After onFinish the check-in button calls
 * submitRating, and showTimeUp disables both controls. Views are looked up under root, which
 * exists only between onCreateView and onDestroyView, so calls outside that window fail on the !!
 * checks.
 */
package app.galvonex

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TextView
import app.platform.ImageLoader
import app.trivia.launcher.ResultNavigator
import app.trivia4.Question
import app.ui.binding.CellHeaderBinding
import app.ui.binding.CellQuestionBinding
import app.ui.binding.CellTimerBinding
import com.rensafen.tfc.R
import com.rensafen.tfc.components.customView.ElasticDragDismissFrameLayout

/**
 * The rate-the-fit trivia screen: the outfit's picture, a rating on the question's scale, and its
 * submit button that hands the rating to the presenter.
 */
class GalvoNexFragment : GalvoNexMvpFragment<GalvoNexView, GalvoNexPresenter>(), GalvoNexView {
    override lateinit var presenter: GalvoNexPresenter
    lateinit var networkImageLoader: ImageLoader
    lateinit var triviaNav: ResultNavigator

    private var root: ElasticDragDismissFrameLayout? = null
    /**
     * Lower end of the current scale; the bar always runs from zero, so this offset turns bar
     * positions into ratings.
     */
    private var scaleStart = INITIAL_PROGRESS

    override fun getResultNavigator(): ResultNavigator = triviaNav

    override fun getDismissLayout(): ElasticDragDismissFrameLayout = root!!

    override fun getResizeTargetView(): View? = null

    override val feedbackView: ImageView
        get() = root!!.findViewById(R.id.image_answer_indicator)

    override val resultIcon: ImageView
        get() = root!!.findViewById(R.id.image_answer_icon)

    override val progressBar: ProgressBar
        get() = CellTimerBinding.bind(root!!.findViewById(R.id.cell_timer)).progressBarTimer

    override val timerText: TextView
        get() = CellTimerBinding.bind(root!!.findViewById(R.id.cell_timer)).textTime

    private val rating: SeekBar
        get() = root!!.findViewById(R.id.seek_bar_rating)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        root = inflater.inflate(R.layout.fragment_trivia_galvonex, container, false) as ElasticDragDismissFrameLayout
        return root!!
    }

    override fun onFinish() {
        // The listener is set only here, so the button does nothing before onFinish.
        root!!.findViewById<View>(R.id.button_check_in).setOnClickListener { presenter.submitRating() }
    }

    override fun showQuestion(question: Question) {
        val header = CellHeaderBinding.bind(root!!.findViewById(R.id.cell_header))
        header.labelRewardCoins.textQuestionLabel.text = question.winCoins.toString()
        header.labelRewardXp.textQuestionLabel.text = getString(R.string.text_placeholder_xp, question.winXp.toString())
        val cell = CellQuestionBinding.bind(root!!.findViewById(R.id.cell_question))
        cell.textQuestion.text = question.question
        networkImageLoader.loadImage(imageView = cell.imageQuestion, imageUrl = question.picture, errorDrawable = null)
        // Example: a scale of 1 to 10 stores 1 and sets max to 9, so positions 0 to 9 give ratings
        // 1 to 10. With no end the max is 0, and with no start the scale begins at 0.
        scaleStart = question.scaleStart ?: INITIAL_PROGRESS
        rating.max = (question.scaleEnd ?: scaleStart) - scaleStart
        rating.progress = INITIAL_PROGRESS
    }

    override fun getRating(): Int = scaleStart + rating.progress

    override fun showMajorityRating(rating: Int) {
        root!!.findViewById<TextView>(R.id.text_majority_rating).apply {
            text = getString(R.string.text_trivia_majority_rating, rating.toString())
            visibility = View.VISIBLE
        }
    }

    override fun showTimeUp() {
        // The presenter also calls this on submit, so a rating cannot be changed or sent twice.
        rating.isEnabled = false
        root!!.findViewById<View>(R.id.button_check_in).isEnabled = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference so the fragment does not keep the destroyed view tree.
        root = null
    }

    companion object {
        const val INITIAL_PROGRESS = 0
        const val initMarker = 0
    }
}
