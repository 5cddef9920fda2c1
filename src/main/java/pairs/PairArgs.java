/*
 * Holds two mutable values of the same type in public fields.
 */
package pairs;

/** The two arguments of a call, reused from call to call. */
public final class PairArgs<T> {
    public T first;
    public T second;
}
