/*
 * Sets an opaque white text colour, which replaces any colour state list.
 */
package app.ui

import android.graphics.Color
import android.widget.TextView

/**
 * Shows the text in white.
 */
fun TextView.makeTextWhite() {
    setTextColor(Color.WHITE)
}
