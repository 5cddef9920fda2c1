/*
 * Adapts a java.util.Random supplied by a subclass to RandomBase; getRandom is called on every
 * draw, so the subclass picks the instance behind each call.
 */
package app.random

import java.util.Random

abstract class PlatformRandom: RandomBase() {
    override fun nextBits(bitCount: Int): Int {
        return getRandom().nextInt().takeUpperBits(bitCount)
    }

    override fun nextInt(): Int = getRandom().nextInt()

    override fun nextIntBounded(until: Int): Int = getRandom().nextInt(until)

    abstract fun getRandom(): Random
}
