/*
 * Declares a six-argument callable whose fifth argument is bounded by the Compose Composer and
 * sixth by Int, while the first four arguments and result are nullable.
 */
package app.functions

import androidx.compose.runtime.Composer as CompositionHandle

interface Function6<
        P1 : Any?,
        P2 : Any?,
        P3 : Any?,
        P4 : Any?,
        P5 : CompositionHandle,
        P6 : Int,
        R : Any?> : Function<R> {
    operator fun invoke(
        p1: P1?,
        p2: P2?,
        p3: P3?,
        p4: P4?,
        p5: P5,
        p6: P6,
    ): R?
}
