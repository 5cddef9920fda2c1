/*
 * Shows one trivia question with up to four answer cells, a coin and XP header and a timer, and
 * reports taps to the presenter as option indexes 0 to 3. onCreateView builds the view binding by
 * hand, checking each required child in order. onFinish must run before showQuestion, because it
 * fills the cell-to-index map that answer binding reads. After an answer, showAnswerResult adds
 * each option's answer percentage and shows the user's avatar on the correct cell. The binding
 * exists only between onCreateView and onDestroyView, and every accessor uses !!, so calls outside
 * that span throw.
 */
package app.trivia.singleoption

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.viewbinding.ViewBindings
import app.platform.ImageLoader
import app.trivia.TriviaSingleView
import app.trivia.launcher.ResultNavigator
import app.trivia4.Question
import app.trivia4.TfcUserQuestion
import app.ui.binding.CellAnswerOptionBinding
import app.ui.binding.CellHeaderBinding
import app.ui.binding.CellQuestionBinding
import app.ui.binding.CellTimerBinding
import app.ui.binding.FragmentTriviaSingleOptionImagesBinding
import app.user3.User
import com.rensafen.tfc.R
import com.rensafen.tfc.components.customView.ElasticDragDismissFrameLayout
import com.makeramen.roundedimageview.RoundedImageView
import javax.inject.Inject
import app.outfit.firstScreenshotUrl

class TriviaSingleOptionFragment : PresenterFragment<TriviaSingleOptionFragment, TriviaSingleOptionContract>(), TriviaSingleView<TriviaSingleOptionFragment, TriviaSingleOptionContract> {

    companion object {
        const val ANSWER_INDEX_START = 0
    }

    /**
     * Maps each answer cell's root view to its option index; filled in onFinish and read by
     * bindAnswerOption.
     */
    private lateinit var bindingToIntMap: Map<ConstraintLayout, Int>

    @Inject
    lateinit var networkImageLoader: ImageLoader
    @Inject
    lateinit var triviaNav: ResultNavigator
    override lateinit var presenter: TriviaSingleOptionContract

    /**
     * Null before onCreateView and after onDestroyView.
     */
    private var binding: FragmentTriviaSingleOptionImagesBinding? = null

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

    override fun getResultNavigator(): ResultNavigator {
          return  this.triviaNav
        }


    /**
     * Only indexes 0 to 3 show a highlight; any other value changes nothing.
     */
    override fun highlightCorrectAnswer(correctAnswer: Int) {
        when (correctAnswer) {
            0 -> binding!!.cellAnswerOption1.correctHighlight.visibility = View.VISIBLE
            1 -> binding!!.cellAnswerOption2.correctHighlight.visibility = View.VISIBLE
            2 -> binding!!.cellAnswerOption3.correctHighlight.visibility = View.VISIBLE
            3 -> binding!!.cellAnswerOption4.correctHighlight.visibility = View.VISIBLE
        }
    }

    /**
     * Stops further taps on all four cells; their visibility stays as it was.
     */
    override fun showTimeUp() {
        binding!!.cellAnswerOption1.root.isClickable = false
        binding!!.cellAnswerOption2.root.isClickable = false
        binding!!.cellAnswerOption3.root.isClickable = false
        binding!!.cellAnswerOption4.root.isClickable = false
    }

    /**
     * Returns without changes if the cell has no index yet or the question has too few options:
     * for two options, cell 3 maps to index 2 and getOrNull gives null, so the cell is left
     * untouched.
     */
    private fun bindAnswerOption(cell: CellAnswerOptionBinding, question: Question) {

        val optionIndex = bindingToIntMap[cell.root]?:return

        val option = question.options.getOrNull(optionIndex)?:return
        cell.textAnswer.text = option.text

        val headerIv = cell.imageAnswerOption

        networkImageLoader.loadImage(headerIv, option.picture, null)
    }

    override fun getResizeTargetView(): View? =
        null

    /**
     * Uses the first screenshot of the user's outfit, passing a null URL when the user or outfit
     * is null; the avatar is made visible in either case.
     */
    private fun bindAvatar(cell: CellAnswerOptionBinding, tfcUserQuestion: User?) {
        val headerIv = cell.imageUserAvatar
        networkImageLoader.loadImage(
            headerIv,
            tfcUserQuestion?.outfit?.let {
                it.firstScreenshotUrl()
            },
            null
        )
        cell.imageUserAvatar.visibility = View.VISIBLE
    }

    /**
     * The click indexes match the map values, so tapping cell n reports n - 1, the same index
     * bindAnswerOption used for its text.
     */
    override fun onFinish() {

        bindingToIntMap = mapOf(
                binding!!.cellAnswerOption1.root to 0,
                binding!!.cellAnswerOption2.root to 1,
                binding!!.cellAnswerOption3.root to 2,
                binding!!.cellAnswerOption4.root to 3
            )

        binding!!.cellAnswerOption1.root.setOnClickListener {
            presenter.setSelectedIndex(index = ANSWER_INDEX_START)
        }
        binding!!.cellAnswerOption2.root.setOnClickListener {
            presenter.setSelectedIndex(index = ANSWER_INDEX_START + 1)
        }
        binding!!.cellAnswerOption3.root.setOnClickListener {
            presenter.setSelectedIndex(index = ANSWER_INDEX_START + 2)
        }
        binding!!.cellAnswerOption4.root.setOnClickListener {
            presenter.setSelectedIndex(index = ANSWER_INDEX_START + 3)
        }
    }

    /**
     * Inflates without a parent, then looks up each required child in a fixed order.
     */
    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_trivia_single_option_images,null,false)
        // Id of the view looked up last; reported when that view is missing
        var missingId = R.id.cell_answer_option1
        // Any missing child leaves this block early with missingId still naming that child, so the
        // exception below reports the exact view. Some children are only checked for presence and
        // are not kept in the binding.
        run {
            val cellAnswerOption1 = ViewBindings.findChildViewById<View>(view, missingId)
                ?.let { CellAnswerOptionBinding.bind(it) } ?: return@run
            missingId = R.id.cell_answer_option2
            val cellAnswerOption2 = ViewBindings.findChildViewById<View>(view, missingId)
                ?.let { CellAnswerOptionBinding.bind(it) } ?: return@run
            missingId = R.id.cell_answer_option3
            val cellAnswerOption3 = ViewBindings.findChildViewById<View>(view, missingId)
                ?.let { CellAnswerOptionBinding.bind(it) } ?: return@run
            missingId = R.id.cell_answer_option4
            val cellAnswerOption4 = ViewBindings.findChildViewById<View>(view, missingId)
                ?.let { CellAnswerOptionBinding.bind(it) } ?: return@run
            missingId = R.id.cell_header
            val cellHeader = ViewBindings.findChildViewById<View>(view, missingId)
                ?.let { CellHeaderBinding.bind(it) } ?: return@run
            missingId = R.id.cell_question
            val cellQuestion = ViewBindings.findChildViewById<View>(view, missingId)
                ?.let { CellQuestionBinding.bind(it) } ?: return@run
            missingId = R.id.cell_timer
            val cellTimer = ViewBindings.findChildViewById<View>(view, missingId)
                ?.let { CellTimerBinding.bind(it) } ?: return@run
            missingId = R.id.constraint_images
            ViewBindings.findChildViewById<ConstraintLayout>(view, missingId) ?: return@run
            missingId = R.id.guideline_horizontal
            val guidelineHorizontal = ViewBindings.findChildViewById<Guideline>(view, missingId) ?: return@run
            missingId = R.id.guideline_vertical
            ViewBindings.findChildViewById<Guideline>(view, missingId) ?: return@run
            missingId = R.id.image_answer_icon
            val imageAnswerIcon = ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@run
            missingId = R.id.image_answer_indicator
            val imageAnswerIndicator = ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@run
            missingId = R.id.img_led
            ViewBindings.findChildViewById<RoundedImageView>(view, missingId) ?: return@run

            // Throws ClassCastException if the layout root is not an
            // ElasticDragDismissFrameLayout.
            val root = view as ElasticDragDismissFrameLayout
            binding = FragmentTriviaSingleOptionImagesBinding(
                root,
                cellAnswerOption1,
                cellAnswerOption2,
                cellAnswerOption3,
                cellAnswerOption4,
                cellHeader,
                cellQuestion,
                cellTimer,
                guidelineHorizontal,
                imageAnswerIcon,
                imageAnswerIndicator
            )
            return root
        }
        // Reached only when a lookup above failed.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Lets the views be released; later accessor calls throw NullPointerException.
        binding = null
    }

    override fun showQuestion(question: Question) {
        val cellHeaderBinding = binding!!.cellHeader
        val headerIcon = cellHeaderBinding.labelRewardCoins.imageQuestionLabel
        headerIcon.setImageResource(R.drawable.ic_coin_gold)
        headerIcon.visibility = View.VISIBLE
        val coinsText = cellHeaderBinding.labelRewardCoins.textQuestionLabel
        coinsText.text = question.winCoins.toString()
        androidx.emoji2.text.b_2.H(coinsText)
        // The XP count is placed into a string resource; the coin count is shown as a plain
        // number.
        cellHeaderBinding.labelRewardXp.textQuestionLabel.text =
            cellHeaderBinding.labelRewardXp.textQuestionLabel.context.getString(
                R.string.text_placeholder_xp,
                question.winXp.toString()
            )
        binding!!.cellQuestion.textQuestion.text = question.question

        // The first two cells are always filled; with fewer options, bindAnswerOption leaves the
        // extra ones unchanged.
        bindAnswerOption(binding!!.cellAnswerOption1, question)
        bindAnswerOption(binding!!.cellAnswerOption2, question)


        if (question.options.size == 2) {
            // Only two options: move the horizontal guideline to the bottom edge
            binding!!.guidelineHorizontal.setGuidelinePercent(1f)
        }
        // With 3 options, cell 3 is filled and shown and cell 4 is left untouched; with 4, both
        // are shown.
        if (question.options.size >= 3) {
            bindAnswerOption(binding!!.cellAnswerOption3, question)
            binding!!.cellAnswerOption3.root.visibility = View.VISIBLE
        }
        if (question.options.size == 4) {
            bindAnswerOption(binding!!.cellAnswerOption4, question)
            binding!!.cellAnswerOption4.root.visibility = View.VISIBLE
        }
    }

    override fun showAnswerResult(correctAnswer: Int, tfcUserQuestion: TfcUserQuestion, user: User?) {

        // Options may be null, in which case no percentages are shown.
        tfcUserQuestion.question.options?.let {
            for ((optionIndex, options) in listOf(
                binding!!.cellAnswerOption1,
                binding!!.cellAnswerOption2,
                binding!!.cellAnswerOption3,
                binding!!.cellAnswerOption4
            ).withIndex()) {
                // Stops at the last option, so a 2-option question updates only the first two
                // cells.
                if (optionIndex >= it.size) break

                // The percentage is cut to an Int (42.7 shows as 42) and formatted together with
                // the cell's current answer text; options without a percentage keep their text.
                it[optionIndex].answerPercentage?.let { percentage ->
                    options.textAnswer.text = options.textAnswer.context.getString(
                        R.string.text_placeholder_trivia_percentage_with_answer,
                        percentage.toInt(),
                        options.textAnswer.text
                    )
                }
            }
        }
        // The user's avatar goes on the correct answer's cell; an index outside 0 to 3 shows no
        // avatar.
        when (correctAnswer) {
            0 -> {
                bindAvatar(binding!!.cellAnswerOption1, user)
            }
            1 -> {
                bindAvatar(binding!!.cellAnswerOption2, user)
            }
            2 -> {
                bindAvatar(binding!!.cellAnswerOption3, user)
            }
            3 -> {
                bindAvatar(binding!!.cellAnswerOption4,  user)
            }

        }
    }
}
