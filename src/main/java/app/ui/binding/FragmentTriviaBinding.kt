package app.ui.binding

import android.widget.ImageView
import com.google.android.material.button.MaterialButton
import com.rensafen.tfc.components.customView.ElasticDragDismissFrameLayout

/**
 * Binding of the multiple-choice text trivia: check-in button, four answer cells, header,
 * question, timer and the answer feedback. TriviaMultipleOptionFragment builds it by hand.
 */
class FragmentTriviaBinding(
    @JvmField val root: ElasticDragDismissFrameLayout,
    @JvmField val buttonCheckIn: MaterialButton,
    @JvmField val cellAnswerOption1: AnswerOptionBinding,
    @JvmField val cellAnswerOption2: AnswerOptionBinding,
    @JvmField val cellAnswerOption3: AnswerOptionBinding,
    @JvmField val cellAnswerOption4: AnswerOptionBinding,
    @JvmField val cellHeader: CellHeaderBinding,
    @JvmField val cellQuestion: CellQuestionBinding,
    @JvmField val cellTimer: CellTimerBinding,
    @JvmField val imageAnswerIcon: ImageView,
    @JvmField val imageAnswerIndicator: ImageView
)
