/*
 * Implements k4.e_2 without state: f1 discards its value and time, and w0 always returns -1.0.
 */
package app.handlers;

public final class RowSource implements k4.e_2 {

    @Override
    public final void f1(double value, long time) {
    }

    @Override
    public final double w0() {
        return -1.0d;
    }
}
