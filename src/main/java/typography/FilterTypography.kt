package typography

import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp

/** Text style of the ranking filter labels: the caption style at 10 sp. */
val Typography.filterLabel: TextStyle
    get() = caption.copy(fontSize = 10.sp)
