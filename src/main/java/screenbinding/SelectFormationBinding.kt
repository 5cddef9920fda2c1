package screenbinding

import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.RecyclerView

/** View binding of fragment_select_formation (the formation sheet). */
class SelectFormationBinding(
    val root: ConstraintLayout,
    val balance: Guideline,
    val help: ProgressBar,
    val level: RecyclerView,
    val score: TextView,
    val kind: Int
)
