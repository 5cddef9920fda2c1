/*
 * Renders a single-choice trivia question with up to four answer cells and passes the player's tap
 * to the injected presenter as an option index. The presenter drives the screen through the view
 * callbacks. onFinish wires the button-to-index map and the click listeners, showQuestion fills
 * the header, picture and answer texts, and showTimeUp stops the buttons from taking taps.
 * showAnswerResult and highlightCorrectAnswer then reveal per-option percentages, the leading
 * user's avatar and the correct cell. Views are reached only through a binding that exists between
 * onCreateView and onDestroyView.
 */
package app.trivia

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.emoji2.text.b_2
import app.outfit.firstScreenshotUrl
import app.platform.ImageLoader
import app.trivia.launcher.ResultNavigator
import app.trivia4.Question
import app.trivia4.TfcUserQuestion
import app.ui.animateProgress
import app.ui.binding.CellAnswerOptionBinding
import app.ui.binding.FragmentTriviaSingleOptionBinding
import app.user3.User
import com.rensafen.tfc.R
import com.rensafen.tfc.components.customView.ElasticDragDismissFrameLayout
import com.google.android.material.button.MaterialButton
import javax.inject.Inject

class TriviaSingleOptionFragment : TriviaMvpFragment<TriviaSingleOptionFragment, TriviaSinglePresenterAlias>(), TriviaSingleView<TriviaSingleOptionFragment, TriviaSinglePresenterAlias> {
    @Inject
    override lateinit var presenter: TriviaSinglePresenterAlias
    @Inject
    lateinit var networkImageLoader: ImageLoader
    @Inject
    lateinit var triviaNav: ResultNavigator

    override fun getResultNavigator(): ResultNavigator = triviaNav

    /**
     * Set in onCreateView and cleared in onDestroyView. Every accessor below dereferences it with
     * !!, so a callback arriving outside that window throws.
     */
    private var binding: FragmentTriviaSingleOptionBinding? = null
    /**
     * Maps each answer button to its option position, 0 to 3. It is filled in onFinish, so
     * onFinish must run before showQuestion, or reading this lateinit map throws.
     */
    private lateinit var bindingToIntMap: Map<MaterialButton, Int>

    override fun getDismissLayout(): ElasticDragDismissFrameLayout {
        return binding!!.root
    }

    override val feedbackView: ImageView
        get() = binding!!.imageAnswerIndicator

    override val resultIcon: ImageView
        get() = binding!!.imageAnswerIcon

    override fun getResizeTargetView(): View? {
        return null
    }

    override val progressBar: ProgressBar
        get() = binding!!.cellTimer.progressBarTimer

    override val timerText: TextView
        get() = binding!!.cellTimer.textTime

    /**
     * The text is set only when the button has a position and the options list reaches that index.
     * For example, if a question has two options, then cell 3 (position 2) gets null from
     * getOrNull and keeps its previous text.
     */
    private fun bindAnswerText(holder: CellAnswerOptionBinding, question: Question) {
        val position = bindingToIntMap[holder.buttonAnswer] ?: return
        val answerText = question.options.getOrNull(position)?.text ?: return
        holder.buttonAnswer.text = answerText
    }

    /**
     * A null user or outfit sends a null URL to the loader, yet the avatar view is still made
     * visible.
     */
    private fun bindUserAvatar(holder: CellAnswerOptionBinding, userAnswer: User?) {
        networkImageLoader.loadImage(
          imageView = holder.imageUserAvatar,
          imageUrl = userAnswer?.outfit?.firstScreenshotUrl(),
          errorDrawable = null
        )
        holder.imageUserAvatar.visibility = View.VISIBLE
    }

    override fun onFinish() {
        bindingToIntMap = mapOf(
          binding!!.cellAnswerOption1.buttonAnswer to 0,
          binding!!.cellAnswerOption2.buttonAnswer to 1,
          binding!!.cellAnswerOption3.buttonAnswer to 2,
          binding!!.cellAnswerOption4.buttonAnswer to 3
        )
        // Each listener sends a fixed index matching bindingToIntMap. A tap on any cell, hidden or
        // not, reaches setSelectedIndex until showTimeUp turns clicks off.
        binding!!.cellAnswerOption1.buttonAnswer.setOnClickListener { presenter.setSelectedIndex(0) }
        binding!!.cellAnswerOption2.buttonAnswer.setOnClickListener { presenter.setSelectedIndex(1) }
        binding!!.cellAnswerOption3.buttonAnswer.setOnClickListener { presenter.setSelectedIndex(2) }
        binding!!.cellAnswerOption4.buttonAnswer.setOnClickListener { presenter.setSelectedIndex(3) }
    }

    override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
    ): View {
        binding = FragmentTriviaSingleOptionBinding.inflate(inflater)
        return binding!!.root
    }

    override fun showQuestion(question: Question) {
        binding!!.cellHeader.labelRewardCoins.imageQuestionLabel.setImageResource(R.drawable.ic_coin_gold)
        binding!!.cellHeader.labelRewardCoins.imageQuestionLabel.visibility = View.VISIBLE
        binding!!.cellHeader.labelRewardCoins.textQuestionLabel.text = question.winCoins.toString()
        // The coin label's text must already be set before this call is made on it.
        b_2.H(binding!!.cellHeader.labelRewardCoins.textQuestionLabel)
        binding!!.cellHeader.labelRewardXp.textQuestionLabel.text =
          binding!!.cellHeader.labelRewardXp.textQuestionLabel.context.getString(
            R.string.text_placeholder_xp,
            question.winXp.toString()
          )
        binding!!.cellQuestion.apply {
            networkImageLoader.loadImage(
              imageView = imageQuestion,
              imageUrl = question.picture,
              errorDrawable = null
            )
            textQuestion.text = question.question
        }
        // The first two cells are always filled. Cells 3 and 4 are made visible only when the
        // option count reaches them.
        bindAnswerText(binding!!.cellAnswerOption1, question)
        bindAnswerText(binding!!.cellAnswerOption2, question)
        if (question.options.size >= 3) {
            bindAnswerText(binding!!.cellAnswerOption3, question)
            binding!!.cellAnswerOption3.root.visibility = View.VISIBLE
        }
        // Cell 4 is shown only when there are exactly four options. If there are three, cell 4
        // keeps the visibility it had from the layout or an earlier call.
        if (question.options.size == 4) {
            bindAnswerText(binding!!.cellAnswerOption4, question)
            binding!!.cellAnswerOption4.root.visibility = View.VISIBLE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun showAnswerResult(
      correctAnswer: Int,
      question: TfcUserQuestion,
      leadingUser: User?
    ) {
        // The answer list is taken from question.question.options and walked against the four cells;
        // indices past its size leave their cell untouched, and a null answerPercentage skips the
        // bar and label but still left-aligns the button text.
        question.question.options?.let { userAnswers ->
            listOf(
              binding!!.cellAnswerOption1,
              binding!!.cellAnswerOption2,
              binding!!.cellAnswerOption3,
              binding!!.cellAnswerOption4
            ).forEachIndexed { i, holder ->
                if (i < userAnswers.size) {
                    // The percentage is converted with toInt, so a fractional value is truncated:
                    // 66.7 shows as 66 on both the bar and the label.
                    userAnswers[i].answerPercentage?.toInt()?.let { answerPercentage ->
                        animateProgress(holder.progressPercentage, answerPercentage)
                        holder.textPercentage.text = holder.textPercentage.context.getString(
                          R.string.stadium_placeholder_percentage,
                          answerPercentage.toString()
                        )
                    }
                    holder.buttonAnswer.gravity = Gravity.START
                }
            }
        }
        // The avatar goes on the cell of the correct answer. Any index outside 0 to 3 shows no
        // avatar.
        when (correctAnswer) {
            0 -> bindUserAvatar(binding!!.cellAnswerOption1, leadingUser)
            1 -> bindUserAvatar(binding!!.cellAnswerOption2, leadingUser)
            2 -> bindUserAvatar(binding!!.cellAnswerOption3, leadingUser)
            3 -> bindUserAvatar(binding!!.cellAnswerOption4, leadingUser)
        }
    }

    /**
     * All four buttons are switched off, including cells hidden because the question has fewer
     * options. Their listeners stay attached.
     */
    override fun showTimeUp() {
        binding!!.cellAnswerOption1.buttonAnswer.isClickable = false
        binding!!.cellAnswerOption2.buttonAnswer.isClickable = false
        binding!!.cellAnswerOption3.buttonAnswer.isClickable = false
        binding!!.cellAnswerOption4.buttonAnswer.isClickable = false
    }

    /**
     * Only the matching cell's highlight is made visible. Other cells are not reset, and an index
     * outside 0 to 3 changes nothing.
     */
    override fun highlightCorrectAnswer(correctAnswer: Int) {
        when (correctAnswer) {
            0 -> binding!!.cellAnswerOption1.correctHighlight.visibility = View.VISIBLE
            1 -> binding!!.cellAnswerOption2.correctHighlight.visibility = View.VISIBLE
            2 -> binding!!.cellAnswerOption3.correctHighlight.visibility = View.VISIBLE
            3 -> binding!!.cellAnswerOption4.correctHighlight.visibility = View.VISIBLE
        }
    }

    companion object {
        const val INITIAL_INDEX = 0
    }
}
