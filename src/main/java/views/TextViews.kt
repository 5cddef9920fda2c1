/*
 * Sets a TextView's text from a string resource id.
 */
package views

import android.widget.TextView
import androidx.annotation.StringRes

fun TextView.setTextRes(@StringRes res: Int) = setText(res)
