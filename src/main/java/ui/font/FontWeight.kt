/*
 * Wraps an integer font weight that is checked at construction, so any value outside 1..1000
 * throws IllegalArgumentException. Instances compare, hash and test equal by that integer alone,
 * so FontWeight(400) equals Normal even when they are different objects. The companion object
 * holds shared named weights and an ascending list of nine standard weights.
 */
package ui.font

class FontWeight(val weight: Int) : Comparable<FontWeight> {
    init {
        require(weight in 1..1000) {
            "Font weight can be in range [1, 1000]. Current value: $weight"
        }
    }

    override operator fun compareTo(other: FontWeight): Int {
        return weight.compareTo(other.weight)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FontWeight) return false
        return weight == other.weight
    }

    /**
     * Returning the weight itself keeps hashing consistent with equals.
     */
    override fun hashCode(): Int {
        return weight
    }

    override fun toString(): String {
        return "FontWeight(weight=$weight)"
    }

    companion object {
        /**
         * Extra Light (Ultra Light)
         */
        val ExtraLight: FontWeight = FontWeight(200)

        /**
         * Light
         */
        val Light: FontWeight = FontWeight(300)

        /**
         * Normal / regular / plain
         */
        val Normal: FontWeight = FontWeight(400)
        /**
         * Regular is the same instance as Normal, so AllWeights contains the 400 weight only once.
         */
        val Regular = Normal // alias of Normal

        /**
         * Medium
         */
        val Medium: FontWeight = FontWeight(500)

        /**
         * Emphasized is the same instance as Medium, the 500 weight.
         */
        val Emphasized = Medium

        /**
         * Semi Bold (Demi Bold)
         */
        val SemiBold: FontWeight = FontWeight(600)

        /**
         * Bold
         */
        val Bold: FontWeight = FontWeight(700)

        /**
         * The list of all predefined [FontWeight] options.
         */
        val AllWeights: List<FontWeight> = listOf(
            FontWeight(100),
            ExtraLight,
            Light,
            Regular,
            Emphasized,
            SemiBold,
            Bold,
            FontWeight(800),
            FontWeight(900)
        )
    }

}
