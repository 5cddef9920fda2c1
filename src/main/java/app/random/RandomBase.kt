package app.random

import platform.PlatformRandomFactory
import java.io.Serializable

// Returns the upper bitCount bits of this value, or 0 when bitCount is 0.
internal fun Int.takeUpperBits(bitCount: Int): Int =
    this.ushr(32 - bitCount) and (-bitCount).shr(31)

abstract class RandomBase {

    abstract fun nextBits(bitCount: Int): Int

    abstract fun nextInt(): Int
    // Defaults to the rejection sampler below; PlatformRandom overrides this with
    // java.util.Random.nextInt(bound).
    open fun nextIntBounded(until: Int): Int = nextIntUntil(until = until)

    open fun nextIntUntil(until: Int): Int {
        // from is fixed at 0, so results lie in [0, until) and until must be positive.
        val from = 0
        if (until > from) {
            val n = until - from

            if (n > 0 || n == Int.MIN_VALUE) {
                if ((n and -n) == n) {
                    //n is a power of 2.
                    val bitCount = 31 - n.countLeadingZeroBits()
                    return from + nextBits(bitCount)
                } else {
                    //n is not a power of 2. To ensure a uniform distribution we have to exclude a set of bit sequences.

                    while (true) {
                        // Dropping the sign bit keeps bits in [0, Int.MAX_VALUE].
                        val bits = nextInt() ushr 1

                        val x = bits % n
                        val F = bits - x
                        // F starts the n-wide block holding bits; if that block runs past
                        // Int.MAX_VALUE the sum overflows negative and the draw is rejected,
                        // keeping x uniform.
                        if ((F + (n - 1)) >= 0) {
                            return from + x
                        }
                    }
                }

            } else {
                //our n is negative so we can just generate random Int until we find a suitable.
                while (true) {
                    val rnd = nextInt()
                    if (rnd in from until until) {
                        return rnd
                    }
                }
            }
        } else {
            throw IllegalArgumentException("Random range is empty: [$from, $until).")
        }
    }

    // Holds no state of its own; every call goes to the shared PLATFORM_RANDOM.
    public class SerializableRandom : RandomBase(), Serializable {

        override fun nextBits(bitCount: Int): Int = PLATFORM_RANDOM.nextBits(bitCount)
        override fun nextInt(): Int = PLATFORM_RANDOM.nextInt()
        override fun nextIntBounded(until: Int): Int = PLATFORM_RANDOM.nextIntBounded(until)
        override fun nextIntUntil(until: Int): Int = PLATFORM_RANDOM.nextIntUntil(until = until)

    }

    internal companion object {
        val DEFAULT: SerializableRandom = SerializableRandom()
        val PLATFORM_RANDOM: RandomBase = PlatformRandomFactory.INSTANCE.defaultRandom()
    }
}
