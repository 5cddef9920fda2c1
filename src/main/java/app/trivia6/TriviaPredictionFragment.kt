/*
 * Runs the score-prediction trivia screen: it inflates the layout, binds every required view by
 * hand and lets the presenter fill in the header, question, club icons, timer and results through
 * the view interface. After onFinish, two score fields drive the check-in button, and a click
 * hands control to the presenter. The presenter then reads both fields back through
 * getPredictions. The binding exists only between onCreateView and onDestroyView, and every
 * accessor casts it to non-null, so calling any of them outside that window throws.
 */
package app.trivia6

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.emoji2.text.b_2
import app.error.PresenterContract
import app.platform.ImageLoader
import app.trivia.launcher.ResultNavigator
import app.trivia4.Options
import app.trivia4.Question
import app.ui.binding.AnswerCellBinding
import app.ui.binding.TriviaHeaderBinding as CellHeaderBinding
import app.ui.binding.CellQuestionBinding
import app.ui.binding.CellTimerBinding
import app.ui.binding.FragmentTriviaPredictionBinding as CoinsXpInfoBinding
import app.ui.binding.InputFieldsBinding
import app.ui.fadeOut
import com.rensafen.tfc.R
import com.rensafen.tfc.components.customView.ElasticDragDismissFrameLayout
import com.google.android.material.button.MaterialButton
import com.makeramen.roundedimageview.RoundedImageView
import javax.inject.Inject
import ll.hideKeyboard
import ll.showKeyboard

class TriviaPredictionFragment: TriviaInjectableFragmentBase<TriviaPredictionView, TriviaPredictionPresenter>(), TriviaPredictionView {

    @Inject
    override lateinit var presenter: TriviaPredictionPresenter
    @Inject
    lateinit var networkImageLoader: ImageLoader
    @Inject
    lateinit var triviaNav: ResultNavigator

    /**
     * Set in onCreateView and cleared in onDestroyView; the non-null casts below depend on it
     * being set.
     */
    private var binding: CoinsXpInfoBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent, so layout params from a container are not applied; the root
        // must be an ElasticDragDismissFrameLayout or the cast in the binding fails.
        val inflatedView =
            inflater.inflate(R.layout.fragment_trivia_prediction, null, false)
        // Each required view is looked up by ID and a missing one throws at once, so a layout
        // change fails here on creation rather than later inside a show method.
        binding = CoinsXpInfoBinding(
            root = inflatedView as ElasticDragDismissFrameLayout,
            buttonCheckIn = inflatedView.findViewById<MaterialButton>(R.id.button_check_in)
                ?: throw missingView(inflatedView, R.id.button_check_in),
            cellCorrectAnswer = (inflatedView.findViewById<View>(R.id.cell_correct_answer)
                ?: throw missingView(inflatedView, R.id.cell_correct_answer))
                .let(AnswerCellBinding::bind),
            cellHeader = (inflatedView.findViewById<View>(R.id.cell_header)
                ?: throw missingView(inflatedView, R.id.cell_header))
                .let(CellHeaderBinding::bind),
            cellMostVotedAnswer = (inflatedView.findViewById<View>(R.id.cell_most_voted_answer)
                ?: throw missingView(inflatedView, R.id.cell_most_voted_answer))
                .let(AnswerCellBinding::bind),
            cellQuestion = (inflatedView.findViewById<View>(R.id.cell_question)
                ?: throw missingView(inflatedView, R.id.cell_question))
                .let(CellQuestionBinding::bind),
            cellScorePrediction = (inflatedView.findViewById<ConstraintLayout>(
                R.id.cell_score_prediction
            ) ?: throw missingView(inflatedView, R.id.cell_score_prediction)).let {
                // These lookups are scoped to the score cell, so the IDs only need to be unique
                // within it.
                val primaryInput = it.findViewById<EditText>(R.id.edit_text_score_first)
                    ?: throw missingView(it, R.id.edit_text_score_first)
                val secondaryInput = it.findViewById<EditText>(R.id.edit_text_score_second)
                    ?: throw missingView(it, R.id.edit_text_score_second)
                val primaryIcon = it.findViewById<ImageView>(R.id.image_icon_club_first)
                    ?: throw missingView(it, R.id.image_icon_club_first)
                val secondaryIcon = it.findViewById<ImageView>(R.id.image_icon_club_second)
                    ?: throw missingView(it, R.id.image_icon_club_second)
                // Only checked for presence: a missing divider throws, but the view is not kept in
                // the binding.
                it.findViewById<TextView>(R.id.text_divider)
                    ?: throw missingView(it, R.id.text_divider)
                InputFieldsBinding(
                    primaryInput,
                    secondaryInput,
                    primaryIcon,
                    secondaryIcon
                )
            },
            cellTimer = (inflatedView.findViewById<View>(R.id.cell_timer)
                ?: throw missingView(inflatedView, R.id.cell_timer))
                .let(CellTimerBinding::bind),
            guidelineVertical = inflatedView.findViewById<Guideline>(R.id.guideline_vertical)
                ?: throw missingView(inflatedView, R.id.guideline_vertical),
            imageAnswerIcon = inflatedView.findViewById<ImageView>(R.id.image_answer_icon)
                ?: throw missingView(inflatedView, R.id.image_answer_icon),
            imageAnswerIndicator = inflatedView.findViewById<ImageView>(R.id.image_answer_indicator)
                ?: throw missingView(inflatedView, R.id.image_answer_indicator),
            imgLed = inflatedView.findViewById<RoundedImageView>(R.id.img_led)
                ?: throw missingView(inflatedView, R.id.img_led)
        )
        // Safe to assert because the binding was assigned on the line above.
        return binding!!.root
    }

    // Same error as generated view bindings give for a view missing from the layout
    private fun missingView(parent: View, id: Int) =
        NullPointerException("Missing required view with ID: ".plus(parent.resources.getResourceName(id)))

    /**
     * The two watchers mirror each other, so the button is enabled only when both fields hold
     * text. For example, typing into the first field while the second is empty moves focus to the
     * second. Filling the second then enables the button and hides the keyboard. Clearing either
     * field disables the button again.
     */
    override fun onFinish() {
        val binding = binding as CoinsXpInfoBinding
        // Opens the keyboard on the first score field so entry starts there.
        activity?.showKeyboard(binding.cellScorePrediction.primaryInput)
        binding.cellScorePrediction.primaryInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrEmpty()) {
                    binding.buttonCheckIn.isEnabled = false
                } else if (binding.cellScorePrediction.secondaryInput.text?.isNotEmpty() == true) {
                    binding.buttonCheckIn.isEnabled = true
                    hideKeyboard()
                } else {
                    binding.cellScorePrediction.secondaryInput.requestFocus()
                }
            }
        })
        binding.cellScorePrediction.secondaryInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrEmpty()) {
                    binding.buttonCheckIn.isEnabled = false
                } else if (binding.cellScorePrediction.primaryInput.text?.isNotEmpty() == true) {
                    binding.buttonCheckIn.isEnabled = true
                    hideKeyboard()
                } else {
                    binding.cellScorePrediction.primaryInput.requestFocus()
                }
            }
        })
        // Check-in is wired only here, so the button does nothing until onFinish has run.
        binding.buttonCheckIn.setOnClickListener { presenter.onCheckInClicked() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the fragment does not keep the destroyed view hierarchy;
        // later accessor calls throw until the view is created again.
        binding = null
    }

    override fun getDismissLayout(): ElasticDragDismissFrameLayout {
        val binding = binding as CoinsXpInfoBinding
        return binding.root
    }

    /**
     * Returns null, so no view is given as a resize target.
     */
    override fun getResizeTargetView(): View? {
        return null
    }

    override val resultIcon: ImageView get() {
        val binding = binding as CoinsXpInfoBinding
        return binding.imageAnswerIcon
    }

    override fun getResultNavigator(): ResultNavigator {
        return triviaNav
    }

    override val feedbackView: ImageView get() {
        val binding = binding as CoinsXpInfoBinding
        return binding.imageAnswerIndicator as ImageView
    }

    override val progressBar: ProgressBar get() {
        val binding = binding as CoinsXpInfoBinding
        return binding.cellTimer.progressBarTimer
    }

    override val timerText: TextView get() {
        val binding = binding as CoinsXpInfoBinding
        return binding.cellTimer.textTime
    }

    /**
     * Returns the raw text of the first and then the second field; an empty field gives an empty
     * string. The presenter calls toInt on each, so both must hold whole numbers by then.
     */
    override fun getPredictions(): List<String> {
        val binding = binding as CoinsXpInfoBinding
        return listOf(
            "${binding.cellScorePrediction.primaryInput.text}",
            "${binding.cellScorePrediction.secondaryInput.text}"
        )
    }

    /**
     * The club icons come from the pictures of the first two options. getOrNull passes a null url
     * when there are fewer than two options, instead of throwing.
     */
    override fun showQuestion(question: Question) {
        val binding = binding as CoinsXpInfoBinding
        binding.cellHeader.coinsLabel.icon.apply {
            setImageResource(R.drawable.ic_coin_gold)
            visibility = View.VISIBLE
        }
        binding.cellHeader.coinsLabel.text.text = question.winCoins.toString()
        b_2.H(binding.cellHeader.coinsLabel.text)
        binding.cellHeader.xpLabel.text.text =
            binding.cellHeader.xpLabel.text.context.getString(R.string.text_placeholder_xp, question.winXp.toString())
        binding.cellQuestion.textQuestion.text = question.question
        networkImageLoader.loadImageWithDefaults(
            imageView = binding.cellScorePrediction.primaryIcon,
            url = question.options.getOrNull(0)?.picture
        )
        networkImageLoader.loadImageWithDefaults(
            imageView = binding.cellScorePrediction.secondaryIcon,
            url = question.options.getOrNull(1)?.picture
        )
    }

    /**
     * Needs at least two options: index 0 fills the first score and index 1 the second, so a
     * shorter list throws IndexOutOfBoundsException. With correct values 2 and 1, both are passed
     * as strings to the score placeholder.
     */
    override fun showMatchResult(question: List<Options>) {
        val binding = binding as CoinsXpInfoBinding
        binding.cellCorrectAnswer.apply {
            label.setTextColor(label.context.getColor(R.color.sg_positive))
            value.setTextColor(value.context.getColor(R.color.sg_positive))
            root.visibility = View.VISIBLE
            label.text = label.context.getString(R.string.text_trivia_correct_result)
            value.text = value.context.getString(
                R.string.text_placeholder_match_score,
                question[0].correctValue.toString(),
                question[1].correctValue.toString()
            )
        }
    }

    /**
     * Shows the most-voted cell with its label and the presenter's string as the value.
     */
    override fun showMostVotedAnswer(mostVotedAnswer: String) {
        val binding = binding as CoinsXpInfoBinding
        binding.cellMostVotedAnswer.root.visibility = View.VISIBLE
        binding.cellMostVotedAnswer.label.text =
            binding.cellMostVotedAnswer.label.context.getString(R.string.text_trivia_most_voted_result)
        binding.cellMostVotedAnswer.value.text = mostVotedAnswer
    }

    /**
     * Also called by the presenter on check-in. It closes the keyboard, locks both score fields,
     * then fades and disables the button, so no further edits or taps follow.
     */
    override fun showTimeUp() {
        hideKeyboard()
        val binding = binding as CoinsXpInfoBinding
        binding.cellScorePrediction.primaryInput.isEnabled = false
        binding.cellScorePrediction.secondaryInput.isEnabled = false
        binding.buttonCheckIn.fadeOut()
        binding.buttonCheckIn.isEnabled = false
    }

    /**
     * Moves focus to the root after closing the keyboard, so no score field keeps focus.
     */
    private fun hideKeyboard() {
        activity?.hideKeyboard()
        (binding as CoinsXpInfoBinding).root.requestFocus()
    }

    companion object {
        private const val INITIAL_INDEX = 0
    }
}
