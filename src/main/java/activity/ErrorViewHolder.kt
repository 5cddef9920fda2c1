package activity

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A row of the activity list that stands for a failed load; tapping it reports the error. */
class ErrorViewHolder(view: View) : RecyclerView.ViewHolder(view)
