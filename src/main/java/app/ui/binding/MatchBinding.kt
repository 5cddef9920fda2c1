package app.ui.binding

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.button.MaterialButton

/** Views of the all-time rank and score cell of the challenge summary skill page. */
class MatchBinding(
    val button: MaterialButton,
    val allTimeRank: TextView,
    val allTimeRankValue: TextView,
    val allTimeScore: TextView,
    val allTimeScoreValue: TextView,
    val root: ConstraintLayout,
)
