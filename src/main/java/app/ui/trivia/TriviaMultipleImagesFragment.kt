/*
 * Shows a trivia question whose four answer cells each carry text and a network-loaded picture,
 * then later shows answer percentages, the user's avatar on chosen answers and correct-answer
 * markers. onCreateView builds the binding by hand from the inflated layout. Every other method
 * reaches views through that nullable binding, so they only work between onCreateView and
 * onDestroyView. onFinish fills bindingToIntMap and attaches the checkbox and check-in listeners;
 * bindAnswerOption reads that map, so showQuestion needs onFinish to have run first. Answer cells
 * are addressed by index 0 to 3 throughout, matching positions in the question's options list.
 */
package app.ui.trivia

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import app.platform.ImageLoader
import app.trivia4.Question
import app.trivia4.TfcUserQuestion
import app.trivia.launcher.ResultNavigator
import app.ui.binding.CellAnswerOptionBinding
import app.ui.binding.CellHeaderBinding
import app.ui.binding.CellQuestionBinding
import app.ui.binding.CellTimerBinding
import app.ui.binding.TriviaMultipleOptionImagesBinding
import app.ui.fadeOut
import app.user3.User
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.emoji2.text.b_2
import com.rensafen.tfc.R
import com.rensafen.tfc.components.customView.ElasticDragDismissFrameLayout
import com.google.android.material.button.MaterialButton
import com.makeramen.roundedimageview.RoundedImageView
import javax.inject.Inject
import listeners.CellCheckInListener
import trivia.TriviaView
import app.outfit.firstScreenshotUrl

/**
 * Serves as the fragment and as the TriviaView whose show callbacks (showQuestion, showTimeUp,
 * showSelectionState, showCorrectAnswers) act on the four answer cells.
 */
class TriviaMultipleImagesFragment : HiltTriviaFragment<TriviaMultipleImagesFragment, TriviaPresenter>(), TriviaView<TriviaMultipleImagesFragment, TriviaPresenter> {
    companion object {
        const val DEFAULT_POSITION = 0
    }


    /**
     * Loads answer pictures and user avatars into image views; every call in this class passes
     * null as the third argument.
     */
    @Inject
    lateinit var networkImageLoader: ImageLoader

    @Inject
    lateinit var triviaNav: ResultNavigator

    /**
     * Set in onCreateView and cleared in onDestroyView; each binding!! access throws
     * NullPointerException outside that window.
     */
    @JvmField
    var binding: TriviaMultipleOptionImagesBinding? = null

    /** Number of answers currently checked; check-in is enabled while it is above zero. */
    @JvmField
    var pendingCount = 0

    @Inject
    override lateinit var presenter: TriviaPresenter
    /**
     * These accessors hand the base class the root, timer and answer-feedback views from the
     * binding, so they share the binding's lifetime.
     */
    override fun getDismissLayout(): ElasticDragDismissFrameLayout =
        binding!!.root
    override val resultIcon: ImageView
        get() = binding!!.imageAnswerIcon
    override val feedbackView: ImageView
        get() = binding!!.imageAnswerIndicator
    override val progressBar: ProgressBar
        get() = binding!!.cellTimer.progressBarTimer
    override val timerText: TextView
        get() = binding!!.cellTimer.textTime
    override fun getResultNavigator(): ResultNavigator =
        triviaNav
    override fun getResizeTargetView(): View? = null

    /**
     * Looks up each required view by ID and throws a NullPointerException naming the resource if
     * one is absent, so a layout that lacks it fails at creation rather than later. The answer,
     * header, question and timer cells are wrapped in their own bindings. The root is cast to
     * ElasticDragDismissFrameLayout, which throws ClassCastException if the layout root is another
     * type.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_trivia_multiple_option_images, null, false)
        val buttonCheckIn = view.findViewById<MaterialButton>(R.id.button_check_in)
        if (buttonCheckIn == null) {
            val missingId = view.resources.getResourceName(R.id.button_check_in)
            throw NullPointerException("Missing required view with ID: $missingId")
        }
        val answerOption1View = view.findViewById<View>(R.id.cell_answer_option1)
        if (answerOption1View == null) {
            val missingId = view.resources.getResourceName(R.id.cell_answer_option1)
            throw NullPointerException("Missing required view with ID: $missingId")
        }
        val answerOption2View = view.findViewById<View>(R.id.cell_answer_option2)
        if (answerOption2View == null) {
            val missingId = view.resources.getResourceName(R.id.cell_answer_option2)
            throw NullPointerException("Missing required view with ID: $missingId")
        }
        val answerOption3View = view.findViewById<View>(R.id.cell_answer_option3)
        if (answerOption3View == null) {
            val missingId = view.resources.getResourceName(R.id.cell_answer_option3)
            throw NullPointerException("Missing required view with ID: $missingId")
        }
        val answerOption4View = view.findViewById<View>(R.id.cell_answer_option4)
        if (answerOption4View == null) {
            val missingId = view.resources.getResourceName(R.id.cell_answer_option4)
            throw NullPointerException("Missing required view with ID: $missingId")
        }
        val headerView = view.findViewById<View>(R.id.cell_header)
        if (headerView == null) {
            val missingId = view.resources.getResourceName(R.id.cell_header)
            throw NullPointerException("Missing required view with ID: $missingId")
        }
        val questionView = view.findViewById<View>(R.id.cell_question)
        if (questionView == null) {
            val missingId = view.resources.getResourceName(R.id.cell_question)
            throw NullPointerException("Missing required view with ID: $missingId")
        }
        val timerView = view.findViewById<View>(R.id.cell_timer)
        if (timerView == null) {
            val missingId = view.resources.getResourceName(R.id.cell_timer)
            throw NullPointerException("Missing required view with ID: $missingId")
        }
        val constraintImages = view.findViewById<ConstraintLayout>(R.id.constraint_images)
        if (constraintImages == null) {
            val missingId = view.resources.getResourceName(R.id.constraint_images)
            throw NullPointerException("Missing required view with ID: $missingId")
        }
        val guidelineHorizontal = view.findViewById<Guideline>(R.id.guideline_horizontal)
        if (guidelineHorizontal == null) {
            val missingId = view.resources.getResourceName(R.id.guideline_horizontal)
            throw NullPointerException("Missing required view with ID: $missingId")
        }
        val guidelineVertical = view.findViewById<Guideline>(R.id.guideline_vertical)
        if (guidelineVertical == null) {
            val missingId = view.resources.getResourceName(R.id.guideline_vertical)
            throw NullPointerException("Missing required view with ID: $missingId")
        }
        val imageAnswerIcon = view.findViewById<ImageView>(R.id.image_answer_icon)
        if (imageAnswerIcon == null) {
            val missingId = view.resources.getResourceName(R.id.image_answer_icon)
            throw NullPointerException("Missing required view with ID: $missingId")
        }
        val imageAnswerIndicator = view.findViewById<ImageView>(R.id.image_answer_indicator)
        if (imageAnswerIndicator == null) {
            val missingId = view.resources.getResourceName(R.id.image_answer_indicator)
            throw NullPointerException("Missing required view with ID: $missingId")
        }
        val imgLed = view.findViewById<RoundedImageView>(R.id.img_led)
        if (imgLed == null) {
            val missingId = view.resources.getResourceName(R.id.img_led)
            throw NullPointerException("Missing required view with ID: $missingId")
        }
        binding = TriviaMultipleOptionImagesBinding(
            view as ElasticDragDismissFrameLayout,
            buttonCheckIn,
            CellAnswerOptionBinding.bind(answerOption1View),
            CellAnswerOptionBinding.bind(answerOption2View),
            CellAnswerOptionBinding.bind(answerOption3View),
            CellAnswerOptionBinding.bind(answerOption4View),
            CellHeaderBinding.bind(headerView), CellQuestionBinding.bind(questionView),
            CellTimerBinding.bind(timerView),
            imageAnswerIcon,
            imageAnswerIndicator
        )
        return binding!!.root
    }

    /**
     * Fills the header with the coin and XP rewards, then sets the question text and binds the
     * answer cells from the question's options.
     */
    override fun showQuestion(question: Question) = with(binding!!) {
        cellHeader.labelRewardCoins.apply {
            imageQuestionLabel.setImageResource(R.drawable.ic_coin_gold)
            imageQuestionLabel.visibility = View.VISIBLE
            textQuestionLabel.apply {
                text = question.winCoins.toString()
                b_2.H(this)
            }
        }
        cellHeader.labelRewardXp.textQuestionLabel.apply {
            // Puts winXp through a string resource placeholder rather than showing the bare
            // number.
            text = context.getString(R.string.text_placeholder_xp, question.winXp.toString())
        }
        cellQuestion.textQuestion.text = question.question
        cellAnswerOption1.bindAnswerOption(question)
        cellAnswerOption2.bindAnswerOption(question)
        cellAnswerOption3.bindAnswerOption(question)
        // With exactly three options, the fourth cell is hidden with GONE so it takes no space;
        // with four or more it shows options[3]. The first three cells are always bound, and for
        // fewer than three options getOrNull leaves the extra cells with their layout contents.
        if (question.options.size > 3) {
            cellAnswerOption4.bindAnswerOption(question)
        } else {
            cellAnswerOption4.root.visibility = View.GONE
        }
    }

    /**
     * Finds this cell's option index by its checkbox in bindingToIntMap (cellAnswerOption2's
     * checkbox gives 1), then shows that option's text and loads its picture.
     */
    private fun CellAnswerOptionBinding.bindAnswerOption(question: Question) {
        val index = bindingToIntMap[checkBox]
        // A checkbox absent from the map leaves the cell untouched.
        index ?: return
        question.options.getOrNull(index)?.let {
            textAnswer.text = it.text
            val uri = it.picture
            networkImageLoader.loadImage(
                imageAnswerOption,
                uri,
                null
            )
        }
    }

    /**
     * Disables all four checkboxes so no answer can change after time runs out, then fades out the
     * check-in button and disables it so it no longer accepts clicks.
     */
    override fun showTimeUp() = with(binding!!) {
        cellAnswerOption1.checkBox.isEnabled = false
        cellAnswerOption2.checkBox.isEnabled = false
        cellAnswerOption3.checkBox.isEnabled = false
        cellAnswerOption4.checkBox.isEnabled = false
        fadeOut(buttonCheckIn)
        buttonCheckIn.isEnabled = false
    }

    /**
     * Maps each answer checkbox to its option index 0 to 3; assigned in onFinish and read by
     * bindAnswerOption.
     */
    lateinit var bindingToIntMap: Map<CompoundButton, Int>

    /**
     * Adds each option's answer percentage to its cell text and hides the answer indicator of
     * every cell that has an option. It then puts the current user's avatar on each selected
     * index.
     */
    override fun showSelectionState(
        selectedOptions: List<Int>,
        question: TfcUserQuestion,
        currentUser: User?
    ) {
        // With no options list, the percentage step is skipped, but the selected options still get
        // avatars.
        question.question.options?.let {optionList ->
            with(binding!!) {
                listOf(
                    cellAnswerOption1,
                    cellAnswerOption2,
                    cellAnswerOption3,
                    cellAnswerOption4,
                ).forEachIndexed { index, answerOptionBinding ->
                    if (index < optionList.size) {
                        // The percentage is converted with toInt, so a fractional value such as
                        // 42.7 shows as 42. The format string combines it with the cell's current
                        // text; options without a percentage keep their text unchanged.
                        optionList[index].answerPercentage?.let {
                            answerOptionBinding.textAnswer.apply {
                                text = context.getString(
                                    R.string.text_placeholder_trivia_percentage_with_answer,
                                    it.toInt(),
                                    text
                                )
                            }
                        }
                        // Hides the correct-answer marker, which showCorrectAnswers can make
                        // visible again later.
                        answerOptionBinding.answerIndicator.visibility = View.GONE
                    } else {
                        // Skips only this cell: cells past the end of the options list are left as
                        // they are.
                        return@forEachIndexed
                    }
                }
            }
        }

        // Indices outside 0 to 3 match no branch and are ignored; a repeated index just rebinds
        // the same cell.
        selectedOptions.forEach {
            when (it) {
                0 -> binding!!.cellAnswerOption1.bindUserAvatar(currentUser)
                1 -> binding!!.cellAnswerOption2.bindUserAvatar(currentUser)
                2 -> binding!!.cellAnswerOption3.bindUserAvatar(currentUser)
                3 -> binding!!.cellAnswerOption4.bindUserAvatar(currentUser)
            }
        }
    }

    /**
     * Unchecks the cell's box and shows the user's avatar image in that cell.
     */
    private fun CellAnswerOptionBinding.bindUserAvatar(currentUser: User?) {
        // If the box was checked, unchecking it fires the CellCheckedListener attached in
        // onFinish, since CompoundButton notifies its listener on each state change.
        checkBox.isChecked = false
        val outfit = currentUser?.outfit
        // Null when there is no current user or the user has no outfit; the avatar view is made
        // visible either way.
        val encodedAvatar = outfit?.firstScreenshotUrl()
        networkImageLoader.loadImage(
            imageUserAvatar,
            encodedAvatar,
            null
        )
        imageUserAvatar.visibility = View.VISIBLE
    }

    /**
     * Shows the correct-answer marker for each listed index 0 to 3; other values are ignored, and
     * markers that are not listed stay as they were.
     */
    override fun showCorrectAnswers(resultOptions: List<Int>) {
        resultOptions.forEach {
            when (it) {
                0 -> binding!!.cellAnswerOption1.answerIndicator.visibility = View.VISIBLE
                1 -> binding!!.cellAnswerOption2.answerIndicator.visibility = View.VISIBLE
                2 -> binding!!.cellAnswerOption3.answerIndicator.visibility = View.VISIBLE
                3 -> binding!!.cellAnswerOption4.answerIndicator.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Drops the binding once the view hierarchy is destroyed, so the fragment, which can outlive
     * its view, does not keep the old views; any later binding!! access throws.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Builds the checkbox-to-index map and wires the listeners. Each CellCheckedListener gets this
     * fragment and its own cell, and the check-in button gets a CellCheckInListener.
     */
    override fun onFinish() {
        // Indices follow cell order, from 0 for cellAnswerOption1 to 3 for cellAnswerOption4, the
        // same positions that showSelectionState and showCorrectAnswers use.
        bindingToIntMap = with(binding!!) {
            mapOf<CompoundButton, Int>(
                cellAnswerOption1.checkBox to 0,
                cellAnswerOption2.checkBox to 1,
                cellAnswerOption3.checkBox to 2,
                cellAnswerOption4.checkBox to 3,
            )
        }
        with(binding!!) {
            cellAnswerOption1.checkBox.setOnCheckedChangeListener(
                CellCheckedListener(
                    this@TriviaMultipleImagesFragment,
                    cellAnswerOption1
                )
            )
            cellAnswerOption2.checkBox.setOnCheckedChangeListener(
                CellCheckedListener(
                    this@TriviaMultipleImagesFragment, cellAnswerOption2
                )
            )
            cellAnswerOption3.checkBox.setOnCheckedChangeListener(
                CellCheckedListener(
                    this@TriviaMultipleImagesFragment, cellAnswerOption3
                )
            )
            cellAnswerOption4.checkBox.setOnCheckedChangeListener(
                CellCheckedListener(
                    this@TriviaMultipleImagesFragment,
                    cellAnswerOption4
                )
            )
            buttonCheckIn.setOnClickListener(
                CellCheckInListener(
                    6, this@TriviaMultipleImagesFragment
                )
            )
        }
    }
}
