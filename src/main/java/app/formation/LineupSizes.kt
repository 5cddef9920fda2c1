/*
 * Any other line-up type, or null, has no entry, so a lookup returns null.
 */
package app.formation

/**
 * How many players a challenge's line-up type holds (the formation pitch draws 5 or 11).
 */
object LineupSizes {
    val sizes: Map<String?, Int> = mapOf(
        "FIVE_PLAYERS" to 5,
        "ELEVEN_PLAYERS" to 11
    )
}
