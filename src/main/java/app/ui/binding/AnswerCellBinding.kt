/*
 * Binds the answer cell's two text views by id; the !! throws NullPointerException if either is
 * absent from the layout.
 */
package app.ui.binding

import android.view.View
import android.widget.TextView
import com.rensafen.tfc.R

/** Views of cell_trivia_answer: a label and its value (the correct or the most voted answer). */
class AnswerCellBinding(val root: View, val label: TextView, val value: TextView) {
    companion object {
        /**
         * Lets Java callers write AnswerCellBinding.bind(view) without going through Companion.
         */
        @JvmStatic
        fun bind(root: View) = AnswerCellBinding(
            root,
            root.findViewById(R.id.text_answer_label)!!,
            root.findViewById(R.id.text_answer_value)!!
        )
    }
}
