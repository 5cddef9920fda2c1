package app.ui.binding

import androidx.constraintlayout.widget.Guideline
import android.widget.ImageView
import com.google.android.material.button.MaterialButton
import com.makeramen.roundedimageview.RoundedImageView
import com.rensafen.tfc.components.customView.ElasticDragDismissFrameLayout

/** Views of fragment_trivia_prediction, looked up by the prediction trivia fragment itself. */
class FragmentTriviaPredictionBinding(
    val root: ElasticDragDismissFrameLayout,
    val buttonCheckIn: MaterialButton,
    val cellCorrectAnswer: AnswerCellBinding,
    val cellHeader: TriviaHeaderBinding,
    val cellMostVotedAnswer: AnswerCellBinding,
    val cellQuestion: CellQuestionBinding,
    val cellScorePrediction: InputFieldsBinding,
    val cellTimer: CellTimerBinding,
    val guidelineVertical: Guideline,
    val imageAnswerIcon: ImageView,
    val imageAnswerIndicator: ImageView,
    val imgLed: RoundedImageView
)
