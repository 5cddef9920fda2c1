/*
 * Binds trivia sorting options to rows that show the answer text and a one-based position number,
 * and updates rows in place through payloads. A full bind sets the text and the number. A string
 * payload refreshes only the number after a drag, while an Options payload reveals the answer
 * percentage and the correct order.
 */
package app.trivia2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.error.BaseRecyclerViewAdapter
import app.error.BaseViewHolder
import app.trivia4.Options
import app.ui.animateProgress
import app.ui.binding.CellTriviaAnswerSortingOptionBinding
import com.rensafen.tfc.R

class TriviaSortingAdapter :
    BaseRecyclerViewAdapter<Options, TriviaSortingAdapter.AnswerViewHolder>(DIFF_CALLBACK) {

    companion object {
        // Items are never considered the same, so each submitted list replaces every row
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Options>() {
            override fun areItemsTheSame(oldItem: Options, newItem: Options): Boolean {
                return false
            }

            override fun areContentsTheSame(oldItem: Options, newItem: Options): Boolean {
                return false
            }
        }

        /**
         * The fragment sends this payload after a move; bindWithPayloads matches it by string
         * equality and refreshes only the position label.
         */
        const val ITEM_UPDATE_DURING_DRAGGING =
            "com.rensafen.tfc.components.home.challenges.stadium.trivia.sorting.TriviaSortingAdapter.ITEM_UPDATE_DURING_DRAGGING"
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AnswerViewHolder {
        val binding = CellTriviaAnswerSortingOptionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AnswerViewHolder(this, binding)
    }

    class AnswerViewHolder(
        val adapter: BaseRecyclerViewAdapter<Options, out BaseViewHolder<Options>>,
        private val binding: CellTriviaAnswerSortingOptionBinding
    ) : BaseViewHolder<Options>(binding.root) {

        init {
            // The listener is installed once, when the holder is created, so a recycled row keeps
            // the same listener instead of gaining one on every bind.
            binding.root.setOnTouchListener(TouchDispatchListener(this, 0))
        }

        override fun bind(item: Options) {
            binding.buttonAnswerOption.text = item.text
            // adapterPosition is zero-based, so the first row shows 1.
            binding.textPosition.text = "${adapterPosition + 1}"
        }

        override fun bindWithPayloads(item: Options, payloads: List<Any>) {
            super.bindWithPayloads(item, payloads)
            payloads.forEach {
                when (it) {
                    ITEM_UPDATE_DURING_DRAGGING -> {
                        // Re-reads adapterPosition after notifyItemMoved, so the number follows
                        // the row to its new place; for example, a row dragged from index 2 to
                        // index 0 shows 1.
                        binding.textPosition.text = "${adapterPosition + 1}"
                    }
                    is Options -> {
                        val b = it as Options
                        // Skipped when the percentage is null; otherwise the bar animates to the
                        // integer value and the label shows it through the placeholder string.
                        b.answerPercentage?.toInt()?.also { progress ->
                            with(binding) {
                                animateProgress(progressPercentage, progress)
                                textPercentage.text =
                                    textPercentage.context.getString(R.string.stadium_placeholder_percentage, progress)
                            }
                        }
                        b.correctOrder?.toInt()?.also { position ->
                            with(binding) {
                                // Shows the correct order exactly as given, without the +1 used
                                // for adapter positions, and switches the badge to the answered
                                // background.
                                textPosition.text = "$position"
                                textPosition.background = ContextCompat.getDrawable(textPosition.context, R.drawable.bg_trivia_sorting_position_indicator_answered)
                            }
                        }
                        // This runs for every Options payload, even when both the percentage and
                        // the correct order are null.
                        with(binding.buttonAnswerOption) {
                            textAlignment = View.TEXT_ALIGNMENT_TEXT_START
                            icon = null
                        }
                    }
                }
            }
        }

    }

}
