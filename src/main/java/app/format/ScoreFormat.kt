package app.format

/** A score with one decimal, e.g. 7.25 as "7.3" (receiver form of [NumberFormatter.formatScore]). */
fun Double.formatScore(): String = NumberFormatter.formatScore(this)
