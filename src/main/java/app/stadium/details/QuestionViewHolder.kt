/*
 * Renders one trivia question row in four columns: the player's answer with a status icon, the
 * correct answer, a result label, and an XP label. The question text and the majority answers are
 * set the same way for every state; the status string then picks one of four layouts. Multi-value
 * answers are joined with a comma and a line break. A status other than the four handled ones
 * updates only the question and majority text and leaves the other views as previously bound.
 */
package app.stadium.details

import android.view.View
import android.widget.TextView
import app.layout.QuestionLabelBinding
import app.error.BaseRecyclerViewAdapter
import app.ui.binding.StadiumQuestionBinding
import app.ui.makeTextWhite
import app.ui.setFormattedText
import app.ui.setTextColorRes
import app.ui.setTextRes
import com.rensafen.tfc.R

class QuestionViewHolder(
    adapter: BaseRecyclerViewAdapter<FeedItem, out BaseViewHolder>,
    val binding: StadiumQuestionBinding
) : BaseViewHolder(adapter, binding.root) {

    /**
     * The casts to TextView, View and QuestionLabelBinding rely on the bound layout holding those
     * types. If one does not match, bind throws ClassCastException.
     */
    override fun bind(item: FeedItem) {
        val feedItem = item as FeedItem
        // Only CoinsTriviaQuestion items are drawn; any other item leaves the row untouched.
        if (feedItem is FeedItem.CoinsTriviaQuestion) {
            val q = feedItem.activityQuestion
            (binding.content as TextView).text = q.question
            (binding.majorityValue as TextView).text = q.majority.joinToString(",\n")
            // CORRECT shows the coins won in the first label with white text and its target view
            // visible, plus the second label with the XP won. WRONG, MISSED and WAITING instead
            // clear the first label's paint shader, hide its target view and hide the second
            // label, so a recycled row drops the CORRECT styling.
            when (q.status) {
                "CORRECT" -> {
                    //COL 1
                    binding.statusIcon.setImageResource(R.drawable.ic_success)
                    (binding.yourAnswerValue as TextView).setTextColorRes(R.color.sg_positive)
                    (binding.yourAnswerValue as TextView).text = q.yourAnswer?.joinToString(",\n")

                    //COL2
                    (binding.correctAnswerValue as TextView).text = q.correctAnswer?.joinToString(",\n") ?: null

                    //COL3
                    ((binding.label as QuestionLabelBinding).owner as TextView).text = q.winCoins.toString()
                    ((binding.label as QuestionLabelBinding).owner as TextView).makeTextWhite()
                    (binding.label as QuestionLabelBinding).root.setBackgroundResource(R.drawable.bg_all_rounded_corner_ggs_80_radius_4)
                    ((binding.label as QuestionLabelBinding).target as View).visibility = View.VISIBLE

                    //COL4
                    setFormattedText(((binding.label2 as QuestionLabelBinding).owner as TextView), R.string.text_placeholder_xp_front, q.winXp.toString())
                    (binding.label2 as QuestionLabelBinding).root.visibility = View.VISIBLE
                    (binding.label2 as QuestionLabelBinding).root.setBackgroundResource(R.drawable.bg_all_rounded_corner_sg_positive_radius_4)
                }
                "WRONG" -> {
                    //COL 1
                    binding.statusIcon.setImageResource(R.drawable.ic_error)
                    (binding.yourAnswerValue as TextView).setTextColorRes(R.color.sg_negative)
                    (binding.yourAnswerValue as TextView).text = q.yourAnswer?.joinToString(",\n")

                    //COL2
                    (binding.correctAnswerValue as TextView).text = q.correctAnswer?.joinToString(",\n")

                    //COL3
                    setTextRes(((binding.label as QuestionLabelBinding).owner as TextView), R.string.text_wrong)
                    ((binding.label as QuestionLabelBinding).owner as TextView).paint.shader = null
                    (binding.label as QuestionLabelBinding).root.setBackgroundResource(R.drawable.bg_all_rounded_corner_sg_negative_radius_4)
                    ((binding.label as QuestionLabelBinding).target as View).visibility = View.GONE

                    //COL4
                    (binding.label2 as QuestionLabelBinding).root.visibility = View.GONE
                }
                "MISSED" -> {
                    //COL 1
                    binding.statusIcon.setImageResource(R.drawable.ic_missed)
                    // A missed question shows a fixed missed text instead of the player's answer.
                    // Its correct answer falls back to the pending text while none is known.
                    setTextRes((binding.yourAnswerValue as TextView), R.string.text_missed_answer)
                    (binding.yourAnswerValue as TextView).setTextColorRes(R.color.RT_low)

                    //COL2
                    (binding.correctAnswerValue as TextView).text = q.correctAnswer?.joinToString(",\n") ?: (binding.correctAnswerValue as TextView).context.getString(R.string.text_pending)

                    //COL3
                    setTextRes(((binding.label as QuestionLabelBinding).owner as TextView), R.string.text_missed)
                    ((binding.label as QuestionLabelBinding).owner as TextView).paint.shader = null
                    (binding.label as QuestionLabelBinding).root.setBackgroundResource(R.drawable.bg_all_rounded_corner_rt_low_radius_4)
                    ((binding.label as QuestionLabelBinding).target as View).visibility = View.GONE

                    //COL4
                    (binding.label2 as QuestionLabelBinding).root.visibility = View.GONE
                }
                "WAITING" -> {
                    //COL 1
                    binding.statusIcon.setImageResource(R.drawable.ic_pending)
                    (binding.yourAnswerValue as TextView).setTextColorRes(R.color.ggs_40)
                    (binding.yourAnswerValue as TextView).text = q.yourAnswer?.joinToString(",\n")

                    //COL2
                    setTextRes((binding.correctAnswerValue as TextView), R.string.text_pending)

                    //COL3
                    setTextRes(((binding.label as QuestionLabelBinding).owner as TextView), R.string.text_waiting)
                    ((binding.label as QuestionLabelBinding).owner as TextView).paint.shader = null
                    (binding.label as QuestionLabelBinding).root.setBackgroundResource(R.drawable.bg_all_rounded_corner_ggs_40_radius_4)
                    ((binding.label as QuestionLabelBinding).target as View).visibility = View.GONE

                    //COL4
                    (binding.label2 as QuestionLabelBinding).root.visibility = View.GONE
                }
            }
        }
    }
}
