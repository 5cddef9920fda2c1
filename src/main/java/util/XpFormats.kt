package util

import java.text.NumberFormat

/** An XP amount with the locale's digit grouping, e.g. 1,250. */
fun formatXp(xp: Int): String = NumberFormat.getIntegerInstance().format(xp)

/** An XP change of the activity log, signed: +250 for a gain, -50 for a loss. */
fun formatActivityXp(xp: Int): String = if (xp > 0) "+" + formatXp(xp) else formatXp(xp)
