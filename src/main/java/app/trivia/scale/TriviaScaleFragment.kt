/*
 * Renders a slider-based trivia question. The user drags one seek bar to a numeric guess. On
 * check-in, the presenter locks the sliders, reads the value and has this fragment show the
 * correct or majority value on a second seek bar. Every view is reached through a nullable binding
 * that is set in onCreateView and cleared in onDestroyView, so each view method must run between
 * those two calls. showQuestion gives both bars the same range, which the avatar and label
 * positioning rely on. The user stored by setUser feeds the avatar shown in showTimeUp.
 */
package app.trivia.scale

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.emoji2.text.b_2
import app.outfit.firstScreenshotUrl
import app.error.PresenterContract
import app.platform.ImageLoader
import app.trivia.launcher.ResultNavigator
import app.ui.binding.FragmentTriviaScaleBinding
import app.ui.fadeOut
import app.user3.User
import app.trivia4.Question
import com.rensafen.tfc.R
import com.rensafen.tfc.components.customView.ElasticDragDismissFrameLayout
import hq.f_2

class TriviaScaleFragment : TriviaScaleFragmentBase<TriviaScaleView, TriviaScaleCallbacks>(), TriviaScaleView {

    override lateinit var presenter: TriviaScaleCallbacks

    lateinit var networkImageLoader: ImageLoader

    lateinit var triviaNav: ResultNavigator

    /**
     * Non-null only between onCreateView and onDestroyView; each binding!! below throws if a
     * method runs outside that window.
     */
    private var binding: FragmentTriviaScaleBinding? = null
    /**
     * Set by the presenter once its user fetch succeeds; while it is null, showTimeUp skips the
     * avatar.
     */
    private var user: User? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentTriviaScaleBinding.inflate(inflater)
        this.binding = binding
        return binding.root
    }

    override fun getDismissLayout(): ElasticDragDismissFrameLayout {
        return binding!!.root
    }

    override val progressBar: ProgressBar
        get() = binding!!.cellTimer.progressBarTimer

    override val timerText: TextView
        get() = binding!!.cellTimer.textTime

    override fun getResultNavigator(): ResultNavigator {
        return triviaNav
    }

    override fun getResizeTargetView(): View? {
        return null
    }

    override val resultIcon: ImageView
        get() = binding!!.imageAnswerIcon

    override val feedbackView: ImageView
        get() = binding!!.imageAnswerIndicator

    override fun onFinish() {
        binding!!.buttonCheckIn.setOnClickListener { presenter.onCheckInClicked() }
        binding!!.cellSlider.seekBarUser.setOnSeekChangeListener(object : f_2 {
            override fun a() {
            }

            // Only this callback has a body: it enables check-in after a slider change, and the
            // isEnabled check skips the write when the button is already on.
            override fun b() {
                if (!binding!!.buttonCheckIn.isEnabled) {
                    binding!!.buttonCheckIn.isEnabled = true
                }
            }

            override fun c() {

            }

        })
        // Stays hidden unless showAnswerResult later reports a wrong answer.
        binding!!.cellSlider.stayLayout.visibility = View.INVISIBLE
    }

    override fun showTimeUp() {
        // A null user, outfit or URL skips the whole avatar block, but the touch locking and
        // button handling below still run.
        val userAvatarUrl = user?.outfit?.firstScreenshotUrl()
        userAvatarUrl?.run {
            networkImageLoader.loadImageWithOptions(binding!!.cellSlider.imageUserAvatar, userAvatarUrl)
            binding!!.cellSlider.imageUserAvatar.visibility = View.VISIBLE
            // Example: with min 0, max 100, progress 25, width 440 and 20 px padding on each side,
            // the track is 400, so the avatar sits 25 * 400 / 100 = 100 px right of the bar's x.
            binding!!.cellSlider.seekBarUser.let { seekbar ->
                seekbar.setProgress(seekbar.progress.toFloat())
                // Both zero specs are MeasureSpec.UNSPECIFIED, so the avatar is measured at its
                // content size.
                binding!!.cellSlider.imageUserAvatar.measure(0, 0)
                // Place the avatar over the value the user picked
                binding!!.cellSlider.imageUserAvatar.x = seekbar.x + (seekbar.progress - seekbar.min) * (seekbar.width - seekbar.paddingStart - seekbar.paddingEnd) / (seekbar.max - seekbar.min)
            }
        }
        // Both sliders stop reacting to touches once the time is up
        binding!!.cellSlider.seekBarUser.setOnTouchListener(object : View.OnTouchListener {
            // Returning true consumes every touch event, so the seek bar's own drag handling never
            // receives it.
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                return true
            }
        })
        binding!!.cellSlider.seekBarCorrect.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                return true
            }
        })
        fadeOut(binding!!.buttonCheckIn)
        // Disabling, not just fading, stops the click listener from calling onCheckInClicked a
        // second time.
        binding!!.buttonCheckIn.isEnabled = false
    }

    override fun showQuestion(question: Question) {
        binding!!.cellHeader.labelRewardCoins.run {
            imageQuestionLabel.setImageResource(R.drawable.ic_coin_gold)
            imageQuestionLabel.visibility = View.VISIBLE
            textQuestionLabel.text = question.winCoins.toString()
            b_2.H(textQuestionLabel)
        }
        binding!!.cellHeader.labelRewardXp.run {
            textQuestionLabel.text = textQuestionLabel.context.getString(R.string.text_placeholder_xp, question.winXp.toString())
        }
        binding!!.cellQuestion.imageQuestion.let {
            (binding!!.cellQuestion.imageQuestion.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio = "3:2"
            networkImageLoader.loadImageWithOptions(it, question.picture)
        }
        binding!!.cellQuestion.textQuestion.text = question.question
        // A null bound leaves that limit unchanged. Both bars get identical limits, so the
        // correct-value label lines up with the user's pick.
        question.scaleEnd?.let {
            binding!!.cellSlider.seekBarUser.setMax(it.toFloat())
            binding!!.cellSlider.seekBarCorrect.setMax(it.toFloat())
        }
        question.scaleStart?.let {
            binding!!.cellSlider.seekBarUser.setMin(it.toFloat())
            binding!!.cellSlider.seekBarCorrect.setMin(it.toFloat())
        }
    }

    override fun showAnswerResult(isCorrect: Boolean) {
        super.showAnswerResult(isCorrect)
        // A correct answer leaves stayLayout hidden.
        if (!isCorrect) {
            binding!!.cellSlider.stayLayout.visibility = View.VISIBLE
        }
    }

    /**
     * Moves the second bar to the answer, labels it as correct in the positive color, then centers
     * the label. alignCorrectLabel must come after setProgress because it reads the new progress.
     */
    override fun showCorrectAnswer(answer: Int) {
        binding!!.cellSlider.seekBarCorrect.setProgress(answer.toFloat())
        binding!!.cellSlider.textResult.text = binding!!.cellSlider.textResult.context.getString(R.string.text_correct)
        binding!!.cellSlider.textResult.setTextColor(binding!!.cellSlider.textResult.context.getColor(R.color.sg_positive))
        alignCorrectLabel()
    }

    /**
     * Same as showCorrectAnswer, but with the majority text and no color call, so the label keeps
     * its current color.
     */
    override fun showMajorityAnswer(answer: Int) {
        binding!!.cellSlider.seekBarCorrect.setProgress(answer.toFloat())
        binding!!.cellSlider.textResult.text = binding!!.cellSlider.textResult.context.getString(R.string.text_majority)
        alignCorrectLabel()
    }

    /**
     * Centers the result label over the correct bar's value. Example: min 0, max 100, progress 50,
     * width 400 and a 60 px label give x + 200 - 30 = x + 170. Unlike the avatar, this uses the
     * full width without subtracting padding.
     */
    fun alignCorrectLabel() {
        // Measuring first makes measuredWidth reflect the text just set.
        binding!!.cellSlider.textResult.measure(0, 0)
        binding!!.cellSlider.textResult.x = binding!!.cellSlider.seekBarCorrect.let {
            // Integer arithmetic: multiplying before dividing keeps precision, and a range of 0
            // (max equal to min) would divide by zero.
            it.x + (it.progress - it.min) * it.width / (it.max - it.min) - binding!!.cellSlider.textResult.measuredWidth / 2
        }
    }

    /**
     * Read by the presenter's getAnswers as the submitted value.
     */
    override fun getProgress2(): Int = binding!!.cellSlider.seekBarUser.progress

    override fun setUser(user: User) {
        this.user = user
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared together with the binding, so neither outlives the view hierarchy.
        this.user = null
        this.binding = null
    }

    companion object {
        const val INITIAL_PROGRESS = 0
    }

}
