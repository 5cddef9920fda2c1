/*
 * Immutable container of five untyped values, stored once in argument order without checks, so any
 * of them may be null.
 */
package app.ui.binding;

public final class Quintuple {

    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    public Quintuple(Object first, Object second, Object third, Object fourth, Object fifth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }
}
