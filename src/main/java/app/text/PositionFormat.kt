package app.text

import java.util.Locale

/** A position code as the players of that position, e.g. "GOALKEEPER" as "goalkeepers". */
fun String.formatPosition(): String = lowercase(Locale.US) + "s"
