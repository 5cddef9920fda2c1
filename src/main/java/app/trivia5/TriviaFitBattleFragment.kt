/*
 * Drives a two-choice trivia screen. It shows the question's coin and XP rewards, fills two avatar
 * cells from the question's first two options and forwards a tap on a cell to the presenter as
 * index 0 or 1. Later it reveals answer percentages, marks the chosen cell, and dims both cells
 * when time is up. The binding exists from onCreateView until onDestroyView, and every member that
 * dereferences it with !! must run in that window. onFinish must run before showQuestion, because
 * it fills the cell-to-index map that bindAvatarCell reads.
 */
package app.trivia5

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.emoji2.text.b_2
import com.rensafen.tfc.R
import com.rensafen.tfc.components.customView.ElasticDragDismissFrameLayout
import app.trivia.TriviaSingleView
import app.trivia.launcher.ResultNavigator
import app.platform.ImageLoader
import app.ui.setFormattedText
import app.ui.binding.CellTriviaAnswerFitBattleBinding
import app.ui.binding.TriviaFitBattleBinding
import app.trivia4.Question
import app.trivia4.TfcUserQuestion
import app.user3.User
import app.error.PresenterContract
import app.format.NumberFormatter
import javax.inject.Inject

class TriviaFitBattleFragment : TriviaFitBattleMvpFragment<TriviaFitBattleFragment, TriviaFitBattlePresenter>(), TriviaSingleView<TriviaFitBattleFragment, TriviaFitBattlePresenter> {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    @Inject
    override lateinit var presenter: TriviaFitBattlePresenter

    @Inject
    lateinit var networkImageLoader: ImageLoader

    @Inject
    lateinit var triviaNav: ResultNavigator

    /**
     * Set in onCreateView and nulled in onDestroyView; the overridden view getters below throw a
     * NullPointerException if read outside that window.
     */
    private var binding: TriviaFitBattleBinding? = null
    /**
     * Maps each avatar cell's root layout to its option index, the first to 0 and the second to 1;
     * it is lateinit, so reading it before onFinish throws.
     */
    private lateinit var bindingToIntMap: Map<ConstraintLayout, Int>

    override fun getResizeTargetView(): View? = null
    override fun getDismissLayout(): ElasticDragDismissFrameLayout = binding!!.root
    override val resultIcon: ImageView? get() = null
    override val feedbackView: ImageView get() = binding!!.imageAnswerIndicator
    override val progressBar: ProgressBar get() = binding!!.cellTimer.progressBarTimer
    override val timerText: TextView get() = binding!!.cellTimer.textTime
    override fun getResultNavigator(): ResultNavigator = triviaNav

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(R.layout.fragment_trivia_fit_battle, null, false)
        binding = TriviaFitBattleBinding.bind(root)
        return root
    }

    /**
     * Builds the cell-to-index map and installs the tap handlers. A tap looks up the tapped view
     * in the map and passes its index to the presenter, falling back to DEFAULT_INDEX when the
     * view is not a key.
     */
    override fun onFinish() {
        with(binding!!) {
            bindingToIntMap = mapOf(
                imageAvatarFirst.root to DEFAULT_INDEX,
                imageAvatarSecond.root to 1
            )

            imageAvatarFirst.root.setOnClickListener { v ->
                v?.let {
                    bindingToIntMap[v].let { index ->
                        presenter.setSelectedIndex(index ?: DEFAULT_INDEX)
                    }
                }
            }

            imageAvatarSecond.root.setOnClickListener { v ->
                v?.let {
                    bindingToIntMap[v].let { index ->
                        presenter.setSelectedIndex(index ?: DEFAULT_INDEX)
                    }
                }
            }
        }
    }

    /**
     * Fills the reward header: a gold coin icon with winCoins, and winXp inserted into the XP
     * placeholder string. It then binds both avatar cells from the question's options.
     */
    override fun showQuestion(question: Question) = with(binding!!) {

        cellHeader.apply {
            with(labelRewardCoins) {
                imageQuestionLabel.apply {
                    setImageResource(R.drawable.ic_coin_gold)
                    isVisible = true
                }
                textQuestionLabel.text = question.winCoins.toString()
                b_2.H(textQuestionLabel)
            }

            with(labelRewardXp) {
                textQuestionLabel.text = textQuestionLabel.context.getString(
                    R.string.text_placeholder_xp,
                    question.winXp.toString()
                )
            }
        }

        imageAvatarFirst.bindAvatarCell(question)
        imageAvatarSecond.bindAvatarCell(question)
    }

    /**
     * Picks the option at this cell's mapped index. If the index is missing or the question has
     * too few options (with one option, getOrNull(1) is null for the second cell), the cell is
     * left unchanged. Otherwise the username is set only when the option text is non-null, and
     * both the main picture and the headshot are loaded.
     */
    fun CellTriviaAnswerFitBattleBinding.bindAvatarCell(question: Question) {
        val index = bindingToIntMap[root]
        val option = index?.let {
            question.options.getOrNull(index)
        }

        option?.let { answer ->
            answer.text?.let { text ->
                setFormattedText(
                    this.textUsername,
                    R.string.text_trivia_fit_batte_username_placeholder,
                    text
                )
            }

            networkImageLoader.loadImage(
                imageAvatar,
                answer.picture,
                null
            )

            networkImageLoader.loadImage(
                imageAvatarHeadshot,
                answer.userPicture,
                null
            )
        }
    }

    /**
     * Shows a cell's answer percentage when the option at that position exists and has a
     * percentage, converted with toInt before formatting. It then reveals the result image on the
     * cell matching index, which happens only for 0 or 1.
     */
    override fun showAnswerResult(index: Int, question: TfcUserQuestion, heroUser: User?) {
        question.question.options?.let {
            with(binding!!) {
                listOf(imageAvatarFirst, imageAvatarSecond).mapIndexed { i, binding ->
                    if (i < it.size) {
                        it[i].answerPercentage?.toInt()?.let { percent ->
                            binding.textPercentage.isVisible = true
                            setFormattedText(
                                binding.textPercentage,
                                R.string.text_placeholder_trivia_percentage,
                                NumberFormatter.formatPercentage(percent)
                            )
                        }
                    }
                }
            }
        }

        when {
            index == 0 -> binding!!.imageAvatarFirst.imageResult.isVisible = true
            index == 1 -> binding!!.imageAvatarSecond.imageResult.isVisible = true
        }
    }

    /**
     * Freezes both cells once time is up: they stop accepting taps and their avatar images drop to
     * half opacity.
     */
    override fun showTimeUp() {
        with(binding!!) {
            imageAvatarFirst.root.apply {
                isClickable = false
                imageAvatarFirst.imageAvatar.alpha = 0.5F
            }

            imageAvatarSecond.root.apply {
                isClickable = false
                imageAvatarSecond.imageAvatar.alpha = 0.5F
            }
        }
    }

    override fun highlightCorrectAnswer(index: Int) {
        // no-op
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so the fragment keeps no reference to the destroyed view hierarchy.
        binding = null
    }
}
