/*
 * Declares a five-argument callable with invariant type parameters whose first four arguments and
 * result are nullable, while the fifth is always Serializable, not P5.
 */
package app.functions

import java.io.Serializable

interface Function5<
        P1 : Any?,
        P2 : Any?,
        P3 : Any?,
        P4 : Any?,
        P5 : Any?,
        R : Any?> : Function<R> {
    operator fun invoke(
        p1: P1?,
        p2: P2?,
        p3: P3?,
        p4: P4?,
        p5: Serializable,
    ): R?
}
