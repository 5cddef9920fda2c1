/*
 * Seeded xorwow generator: five xorshift state words plus an addend that steps like a Weyl
 * sequence, with each output formed as v plus addend.
 */
package app.random

import java.io.Serializable

public class XorWowRandom(private var x: Int, private var y: Int) : RandomBase(), Serializable {

    private var z = 0
    private var w = 0
    /**
     * Starting v as the complement of x means x and v are never both zero.
     */
    private var v: Int = x.inv()
    private var addend = (x shl 10) xor (y ushr 4)

    init {
        require((x or y or z or w or v) != 0) { "Initial state must have at least one non-zero element." }

        // Discarding the first 64 outputs mixes the seed through all the state words before use.
        repeat(64) { nextInt() }
    }

    override fun nextBits(bitCount: Int): Int = nextInt().takeUpperBits(bitCount)

    override fun nextInt(): Int {
        var t: Int = x
        t = t xor (t ushr 2)
        x = y
        y = z
        z = w
        w = v
        v = v xor (v shl 4) xor t xor (t shl 1)

        // The addend grows by 362437 each step and wraps on overflow.
        addend += 362437
        return v + addend
    }
}
