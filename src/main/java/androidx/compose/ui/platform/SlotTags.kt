/*
 * Splits a slot tag where its leading letters end and lowers the 1-based number.
 */
package androidx.compose.ui.platform

/**
 * The app's merged line-up helper that the shrinker placed in this package (not part of Compose):
 * a slot tag such as "D3" read as its position letters and its index in the row, counted from 0
 * ("D", 2). A tag without letters or a number gives null.
 */
fun String.s(): Pair<String, Int>? {
    val letters = takeWhile { it.isLetter() }
    // The rest must parse completely as an integer, so "D3a" gives null.
    val number = dropWhile { it.isLetter() }.toIntOrNull() ?: return null
    if (letters.isEmpty()) return null
    // "M1" gives ("M", 0), "10" has no letters and gives null, and "D0" gives ("D", -1).
    return letters to number - 1
}
