/*
 * Declares a zero-argument callable type whose invoke operator returns an R.
 */
package app.functions

interface Function0<out R> : Function<R> {
    public operator fun invoke(): R
}
