/*
 * Declares a one-argument callable type: it takes P1 and returns R.
 */
package app.functions

interface Function1<in P1, out R> : Function<R> {
    operator fun invoke(p1: P1): R
}
