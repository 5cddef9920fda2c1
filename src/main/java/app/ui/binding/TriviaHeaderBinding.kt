/*
 * Binds the reward header of a trivia question by finding two label containers by id and binding
 * each with Label.bind, which finds an icon and a text inside it. Both labels use the same child
 * ids, so each lookup is scoped to its own container. A missing view throws through !! without
 * naming its id.
 */
package app.ui.binding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.rensafen.tfc.R

/** The reward header of a trivia question (cell_header): the coins label and the XP label. */
class TriviaHeaderBinding(val root: View, val coinsLabel: Label, val xpLabel: Label) {
    /** One label of cell_question_label: its icon and its text. */
    class Label(val icon: ImageView, val text: TextView) {
        companion object {
            fun bind(root: View) = Label(
                root.findViewById(R.id.image_question_label_icon)!!,
                root.findViewById(R.id.text_question_label)!!
            )
        }
    }

    companion object {
        /**
         * Lets Java callers write TriviaHeaderBinding.bind(view) without going through Companion.
         */
        @JvmStatic
        fun bind(root: View) = TriviaHeaderBinding(
            root,
            Label.bind(root.findViewById(R.id.label_reward_coins)!!),
            Label.bind(root.findViewById(R.id.label_reward_xp)!!)
        )
    }
}
