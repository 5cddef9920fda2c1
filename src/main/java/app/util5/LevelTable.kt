/*
 * Maps the tier names "P11" and "P5" to the integer levels 11 and 5.
 */
package app.util5

object LevelTable {
    @JvmField
    val TIERS: Map<String, Int> = mapOf("P11" to 11, "P5" to 5)
}
