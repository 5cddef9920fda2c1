/*
 * Shows one multiple-choice trivia question in up to four answer cells. The views are inflated by
 * hand into a FragmentTriviaBinding that exists only between onCreateView and onDestroyView, so
 * every binding!! access is valid only in that window. onFinish must run before showQuestion,
 * because it builds bindingToIntMap, which bindAnswerText reads to find each button's option
 * index. onFinish also attaches the shared checked listener to all four buttons and the check-in
 * handler, and showTimeUp undoes that wiring. showCorrectAnswers and showSelectionState mark cells
 * by zero-based index once answering is over.
 */
package trivia

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.VisibleForTesting
import androidx.core.view.isVisible
import androidx.emoji2.text.b_2
import app.outfit.firstScreenshotUrl
import app.platform.ImageLoader
import app.trivia.launcher.ResultNavigator
import app.trivia4.Question
import app.trivia4.TfcUserQuestion
import app.ui.animateProgress
import app.ui.fadeOut
import app.ui.binding.AnswerOptionBinding
import app.ui.binding.CellHeaderBinding
import app.ui.binding.CellQuestionBinding
import app.ui.binding.CellTimerBinding
import app.ui.binding.FragmentTriviaBinding
import app.user3.User
import com.rensafen.tfc.R
import com.rensafen.tfc.components.customView.ElasticDragDismissFrameLayout
import com.google.android.material.button.MaterialButton
import com.makeramen.roundedimageview.RoundedImageView
import javax.inject.Inject

class TriviaMultipleOptionFragment : TriviaFragmentBase<TriviaMultipleOptionFragment, EmptyTriviaPresenter>(), TriviaView<TriviaMultipleOptionFragment, EmptyTriviaPresenter> {

    /**
     * Not assigned in this class; it must be set before check-in is clicked, since that click
     * handler calls refreshView on it.
     */
    override lateinit var presenter: EmptyTriviaPresenter
    @Inject lateinit var triviaNav: ResultNavigator
    @Inject lateinit var networkImageLoader: ImageLoader
    /**
     * Non-null only from onCreateView until onDestroyView; the view getters below throw
     * NullPointerException outside that window.
     */
    @VisibleForTesting @JvmField var binding: FragmentTriviaBinding? = null
    var pendingAnswerIndex = ANSWER_INDEX_START

    /** Number of answers currently checked; check-in is enabled while it is above zero. */
    @JvmField
    var checkedCount = 0

    companion object {
        const val ANSWER_INDEX_START = 0
    }

    /**
     * One instance is shared by all four answer buttons, and showTimeUp removes this same
     * instance, so it has to stay a single stored value rather than be recreated.
     */
    val answerClickListener = TriviaButtonCheckedListener(this)

    /**
     * The listener is removed before each button is unchecked, so forcing isChecked to false does
     * not report a change to it. All four buttons are then disabled, and check-in is faded and
     * disabled, so nothing can be submitted after time is up.
     */
    override fun showTimeUp() {
        binding!!.cellAnswerOption1.answerButton.let {
            it.removeOnCheckedChangeListener(answerClickListener)
            it.isChecked = false
            it.isEnabled = false
        }
        binding!!.cellAnswerOption2.answerButton.let {
            it.removeOnCheckedChangeListener(answerClickListener)
            it.isChecked = false
            it.isEnabled = false
        }
        binding!!.cellAnswerOption3.answerButton.let {
            it.removeOnCheckedChangeListener(answerClickListener)
            it.isChecked = false
            it.isEnabled = false
        }
        binding!!.cellAnswerOption4.answerButton.let {
            it.removeOnCheckedChangeListener(answerClickListener)
            it.isChecked = false
            it.isEnabled = false
        }
        fadeOut(binding!!.buttonCheckIn)
        binding!!.buttonCheckIn.isEnabled = false
    }


    override fun getResultNavigator(): ResultNavigator = triviaNav

    override fun getDismissLayout() = binding!!.root
    override fun getResizeTargetView(): View? = null
    override val feedbackView: ImageView get() = binding!!.imageAnswerIndicator
    override val resultIcon: ImageView get() = binding!!.imageAnswerIcon

    override val progressBar: ProgressBar get() = binding!!.cellTimer.progressBarTimer
    override val timerText: TextView get() = binding!!.cellTimer.textTime

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with a null parent and not attached, so a root of any other type than
        // ElasticDragDismissFrameLayout fails at the cast below with ClassCastException.
        val view = inflater.inflate(R.layout.fragment_trivia_multiple_option, null, false)
        // Every child looked up here is mandatory; a missing one fails with its resource name
        fun <T : View> requireChild(id: Int): T = view.findViewById<T>(id)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
        // The four answer cells are bound in order, and everywhere else in this class they stand
        // for option positions 0 to 3.
        binding = FragmentTriviaBinding(
            root = view as ElasticDragDismissFrameLayout,
            buttonCheckIn = requireChild(R.id.button_check_in),
            cellAnswerOption1 = AnswerOptionBinding.bind(requireChild(R.id.cell_answer_option1)),
            cellAnswerOption2 = AnswerOptionBinding.bind(requireChild(R.id.cell_answer_option2)),
            cellAnswerOption3 = AnswerOptionBinding.bind(requireChild(R.id.cell_answer_option3)),
            cellAnswerOption4 = AnswerOptionBinding.bind(requireChild(R.id.cell_answer_option4)),
            cellHeader = CellHeaderBinding.bind(requireChild(R.id.cell_header)),
            cellQuestion = CellQuestionBinding.bind(requireChild(R.id.cell_question)),
            cellTimer = CellTimerBinding.bind(requireChild(R.id.cell_timer)),
            imageAnswerIcon = requireChild(R.id.image_answer_icon),
            // img_led is not kept in the binding but has to be present
            imageAnswerIndicator = requireChild<ImageView>(R.id.image_answer_indicator)
                .also { requireChild<RoundedImageView>(R.id.img_led) },
        )
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the views; any binding!! access after this throws until
        // onCreateView runs again.
        binding = null
    }

    /**
     * Relies on bindingToIntMap from onFinish to map buttons to options; calling this first throws
     * UninitializedPropertyAccessException.
     */
    override fun showQuestion(question: Question) {
        binding!!.cellHeader.apply {
            labelRewardCoins.imageQuestionLabel.let { iconView ->
                iconView.setImageResource(R.drawable.ic_coin_gold)
                iconView.isVisible = true
            }
            labelRewardCoins.textQuestionLabel.apply {
                text = question.winCoins.toString()
                b_2.H(this)
            }
            // The XP value is inserted as a string into the placeholder resource, e.g. winXp 50 is
            // passed as "50".
            labelRewardXp.textQuestionLabel.let {
                it.text = it.context.getString(
                    R.string.text_placeholder_xp,
                    question.winXp.toString()
                )
            }
        }
        binding!!.cellQuestion.textQuestion.text = question.question
        binding!!.cellAnswerOption1.run {
            bindAnswerText(this, question)
        }

        binding!!.cellAnswerOption2.run {
            bindAnswerText(this, question)
        }

        binding!!.cellAnswerOption3.run {
            bindAnswerText(this, question)
        }

        binding!!.cellAnswerOption4.run {
            // Only the fourth cell is conditional: a question with three options hides this cell
            // with GONE, while the first three cells are always filled.
            if (question.options.size > 3) {
                bindAnswerText(this, question)
            } else {
                root.visibility = View.GONE
            }
        }
    }

    /**
     * Each listed index shows the correct icon on its cell; indices outside 0 to 3 match no branch
     * and are ignored, and duplicates just set the same icon visible again.
     */
    override fun showCorrectAnswers(correctAnswers: List<Int>) {
        correctAnswers.forEach { correctIndex ->
            when (correctIndex) {
                0 -> binding!!.cellAnswerOption1.correctIcon.visibility =
                    View.VISIBLE
                1 -> binding!!.cellAnswerOption2.correctIcon.visibility =
                    View.VISIBLE
                2 -> binding!!.cellAnswerOption3.correctIcon.visibility =
                    View.VISIBLE
                3 -> binding!!.cellAnswerOption4.correctIcon.visibility =
                    View.VISIBLE
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun showSelectionState(
        chosenAnswers: List<Int>,
        tfcQuestion: TfcUserQuestion,
        user: User?
    ) {
        // When options is null, no percentages are drawn but avatars are still placed below. Cells
        // past the option count are skipped, so a three-option question leaves cell 4 untouched.
        tfcQuestion.question.options?.let { options ->
            listOf(
                binding!!.cellAnswerOption1,
                binding!!.cellAnswerOption2,
                binding!!.cellAnswerOption3,
                binding!!.cellAnswerOption4
            ).forEachIndexed { i, it ->
                if (options.size <= i) return@forEachIndexed
                // A null percentage leaves that cell's bar and text as they were; otherwise the
                // bar animates to the value converted with toInt.
                options[i].answerPercentage?.toInt()?.let { percentage ->
                    animateProgress(it.progressPercentage, percentage)
                    it.textPercentage.text = it.textPercentage.context
                        .getString(R.string.stadium_placeholder_percentage, percentage.toString())
                }
                // Runs for every cell that has an option, whether or not a percentage was present.
                it.answerButton.icon = null
                it.answerButton.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START)
            }
        }

        // Each chosen index gets the current user's avatar on its cell; indices outside 0 to 3 are
        // ignored.
        chosenAnswers.forEach {
            when (it) {
                0 -> {
                    binding!!.cellAnswerOption1.run {
                        bindAvatar(this, user)
                    }
                }
                1 -> {
                    binding!!.cellAnswerOption2.run {
                        bindAvatar(this, user)
                    }
                }
                2 -> {
                    binding!!.cellAnswerOption3.run {
                        bindAvatar(this, user)
                    }
                }
                3 -> {
                    binding!!.cellAnswerOption4.run {
                        bindAvatar(this, user)
                    }
                }
            }
        }
    }

    /**
     * With a null user or outfit, the loader is handed a null URL and no error drawable; the
     * avatar view is made visible in every case.
     */
    private fun bindAvatar(cellAnswerOption: AnswerOptionBinding, user: User?) {
        networkImageLoader.loadImage(
            imageView = cellAnswerOption.imageUserAvatar,
            imageUrl = user?.outfit?.firstScreenshotUrl(),
            errorDrawable = null
        )

        cellAnswerOption.imageUserAvatar.visibility = View.VISIBLE
    }

    /**
     * Keys each button to ANSWER_INDEX_START plus its position, e.g. the third cell's button maps
     * to 2 and so reads question.options[2].
     */
    override fun onFinish() {
        bindingToIntMap = mapOf(
            binding!!.cellAnswerOption1.answerButton to ANSWER_INDEX_START,
            binding!!.cellAnswerOption2.answerButton to ANSWER_INDEX_START + 1,
            binding!!.cellAnswerOption3.answerButton to ANSWER_INDEX_START + 2,
            binding!!.cellAnswerOption4.answerButton to ANSWER_INDEX_START + 3
        )
        binding!!.cellAnswerOption1.answerButton.addOnCheckedChangeListener(answerClickListener)
        binding!!.cellAnswerOption2.answerButton.addOnCheckedChangeListener(answerClickListener)
        binding!!.cellAnswerOption3.answerButton.addOnCheckedChangeListener(answerClickListener)
        binding!!.cellAnswerOption4.answerButton.addOnCheckedChangeListener(answerClickListener)
        // Submits the checked answers; the presenter keeps them as the buttons are toggled.
        binding!!.buttonCheckIn.setOnClickListener { presenter.refreshView() }
    }

    /**
     * Keys are the button instances of the current view, so the map matches these views only after
     * onFinish has run for them.
     */
    lateinit var bindingToIntMap: Map<MaterialButton, Int>

    private fun bindAnswerText(
        cellBinding: AnswerOptionBinding,
        question: Question
    ) {
        // A button missing from the map, an index past the end of options, or null option text
        // each leave the button's current text unchanged.
        bindingToIntMap[cellBinding.answerButton]?.let { answerindex ->
            question.options.getOrNull(answerindex)?.let {
                it.text?.let { optionText ->
                    cellBinding.answerButton.text =
                        optionText
                }
            }
        }
    }
}
