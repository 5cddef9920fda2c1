/*
 * Maps formation keys to squad sizes; a null or unknown key yields null.
 */
package app.limits

/**
 * Squad sizes by formation type: an eleven-a-side ("P11") line-up holds 11 players, a five-a-side
 * ("P5") one holds 5.
 */
object PositionLimits {
    val maxSizes: Map<String?, Int> = mapOf("P11" to 11, "P5" to 5)
}
