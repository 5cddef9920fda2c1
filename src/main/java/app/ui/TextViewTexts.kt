/*
 * Receiver forms that pass the TextView as the first argument to the same-named top-level
 * functions.
 */
package app.ui

import android.widget.TextView
import androidx.annotation.StringRes

/** Receiver forms of [setTextRes] and [setFormattedText]. */
fun TextView.setTextRes(@StringRes textId: Int) = setTextRes(this, textId)

fun TextView.setFormattedText(@StringRes textId: Int, text: String) = setFormattedText(this, textId, text)
