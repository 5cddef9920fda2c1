package app.format

import android.graphics.Color

/** A code such as "GOALKEEPER" as a label: "Goalkeeper". */
fun formatLabel(code: String): String = code.lowercase().replaceFirstChar { it.uppercase() }

/** A colour string such as "#FF8C82" as a colour int; throws IllegalArgumentException if it does not parse. */
fun parseColorString(color: String?): Int = Color.parseColor(color)
