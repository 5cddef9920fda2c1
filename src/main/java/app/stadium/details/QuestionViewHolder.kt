package app.stadium.details

import android.view.View
import app.error.BaseRecyclerViewAdapter
import app.ui.binding.StadiumQuestionBinding
import app.ui.makeTextWhite
import app.ui.setFormattedText
import app.ui.setTextColorRes
import app.ui.setTextRes
import com.rensafen.tfc.R

/**
 * Binds one trivia question row; the four column blocks are set again for every status because
 * views are recycled.
 */
class QuestionViewHolder(
    adapter: BaseRecyclerViewAdapter<FeedItem, out BaseViewHolder>,
    val binding: StadiumQuestionBinding
) : BaseViewHolder(adapter, binding.root) {

    override fun bind(item: Any) {
        val feedItem = item as FeedItem
        if (feedItem is FeedItem.CoinsTriviaQuestion) {
            val q = feedItem.activityQuestion
            binding.content.text = q.question
            // Several answers are shown one per line, separated by a comma and a newline.
            binding.majorityValue.text = q.majority.joinToString(",\n")
            // An unlisted status changes nothing, so the row keeps whatever a previous bind left
            // in it.
            when (q.status) {
                "CORRECT" -> {
                    //COL 1
                    binding.statusIcon.setImageResource(R.drawable.ic_success)
                    binding.yourAnswerValue.setTextColorRes(R.color.sg_positive)
                    binding.yourAnswerValue.text = q.yourAnswer?.joinToString(",\n")

                    //COL2
                    binding.textCorrectAnswerValue.text = q.correctAnswer?.joinToString(",\n") ?: null

                    //COL3
                    binding.cellStadiumQuestionLabel.textQuestionLabel.text = q.winCoins.toString()
                    // A correct answer gets white coin text. The other statuses clear the paint
                    // shader instead, so styling left on a recycled view does not carry over.
                    binding.cellStadiumQuestionLabel.textQuestionLabel.makeTextWhite()
                    binding.cellStadiumQuestionLabel.root.setBackgroundResource(R.drawable.bg_all_rounded_corner_ggs_80_radius_4)
                    binding.cellStadiumQuestionLabel.target.visibility = View.VISIBLE

                    //COL4
                    binding.cellStadiumQuestionLabel2.textQuestionLabel.setFormattedText(R.string.text_placeholder_xp_front, q.winXp.toString())
                    // The XP badge is only shown for correct answers. Every other branch hides it,
                    // so this line must stay to make it visible again after reuse.
                    binding.cellStadiumQuestionLabel2.root.visibility = View.VISIBLE
                    binding.cellStadiumQuestionLabel2.root.setBackgroundResource(R.drawable.bg_all_rounded_corner_sg_positive_radius_4)
                }
                "WRONG" -> {
                    //COL 1
                    binding.statusIcon.setImageResource(R.drawable.ic_error)
                    binding.yourAnswerValue.setTextColorRes(R.color.sg_negative)
                    binding.yourAnswerValue.text = q.yourAnswer?.joinToString(",\n")

                    //COL2
                    binding.textCorrectAnswerValue.text = q.correctAnswer?.joinToString(",\n")

                    //COL3
                    binding.cellStadiumQuestionLabel.textQuestionLabel.setTextRes(R.string.text_wrong)
                    binding.cellStadiumQuestionLabel.textQuestionLabel.paint.shader = null
                    binding.cellStadiumQuestionLabel.root.setBackgroundResource(R.drawable.bg_all_rounded_corner_sg_negative_radius_4)
                    binding.cellStadiumQuestionLabel.target.visibility = View.GONE

                    //COL4
                    binding.cellStadiumQuestionLabel2.root.visibility = View.GONE
                }
                "MISSED" -> {
                    //COL 1
                    binding.statusIcon.setImageResource(R.drawable.ic_missed)
                    // A missed question shows fixed text instead of the player's answer.
                    binding.yourAnswerValue.setTextRes(R.string.text_missed_answer)
                    binding.yourAnswerValue.setTextColorRes(R.color.RT_low)

                    //COL2
                    binding.textCorrectAnswerValue.text = q.correctAnswer?.joinToString(",\n") ?: binding.textCorrectAnswerValue.context.getString(R.string.text_pending)

                    //COL3
                    binding.cellStadiumQuestionLabel.textQuestionLabel.setTextRes(R.string.text_missed)
                    binding.cellStadiumQuestionLabel.textQuestionLabel.paint.shader = null
                    binding.cellStadiumQuestionLabel.root.setBackgroundResource(R.drawable.bg_all_rounded_corner_rt_low_radius_4)
                    binding.cellStadiumQuestionLabel.target.visibility = View.GONE

                    //COL4
                    binding.cellStadiumQuestionLabel2.root.visibility = View.GONE
                }
                "WAITING" -> {
                    //COL 1
                    binding.statusIcon.setImageResource(R.drawable.ic_pending)
                    binding.yourAnswerValue.setTextColorRes(R.color.ggs_40)
                    binding.yourAnswerValue.text = q.yourAnswer?.joinToString(",\n")

                    //COL2
                    binding.textCorrectAnswerValue.setTextRes(R.string.text_pending)

                    //COL3
                    binding.cellStadiumQuestionLabel.textQuestionLabel.setTextRes(R.string.text_waiting)
                    binding.cellStadiumQuestionLabel.textQuestionLabel.paint.shader = null
                    binding.cellStadiumQuestionLabel.root.setBackgroundResource(R.drawable.bg_all_rounded_corner_ggs_40_radius_4)
                    binding.cellStadiumQuestionLabel.target.visibility = View.GONE

                    //COL4
                    binding.cellStadiumQuestionLabel2.root.visibility = View.GONE
                }
            }
        }
    }
}
