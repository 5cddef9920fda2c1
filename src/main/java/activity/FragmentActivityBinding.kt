package activity

import android.view.View
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import com.rensafen.tfc.components.customView.ElasticDragDismissFrameLayout

/** The views of fragment_activity: the drag-dismiss root, the progress bar, the list and the top gap. */
class FragmentActivityBinding(
    val parent: ElasticDragDismissFrameLayout,
    val interpreter: ProgressBar,
    val values: RecyclerView,
    val constants: View
)
