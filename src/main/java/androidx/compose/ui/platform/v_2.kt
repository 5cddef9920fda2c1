/*
 * Helpers that place line-up entries on the formation pitch.
 */
package androidx.compose.ui.platform

import app.challenge2.ChallengeLineup

/**
 * The app's merged line-up helpers that the shrinker placed in this package (not part of Compose).
 */
object v_2 {

    /**
     * Where a line-up slot sits on the formation pitch, as (row, position in row). Rows run from
     * the attack down to the goal: "A" 0, "M" 1, "D" 2, "G" 3; the slot number counts from 1, so
     * "D3" is (2, 2). A slot without a known letter or number gives null.
     */
    @JvmStatic
    fun t(lineup: ChallengeLineup): Pair<Int, Int>? {
        // An entry with no slot is not placed.
        val slot = lineup.slot ?: return null
        // Letters must match exactly, case included, so "a1" or "AM1" give null.
        val row = when (slot.takeWhile { it.isLetter() }) {
            "A" -> 0
            "M" -> 1
            "D" -> 2
            "G" -> 3
            else -> return null
        }
        // The part after the letters must parse completely, so "D" alone or "D1x" give null.
        val number = slot.dropWhile { it.isLetter() }.toIntOrNull() ?: return null
        return row to number - 1
    }
}
