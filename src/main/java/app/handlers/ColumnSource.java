/*
 * Implements k4.c_2 with fixed answers: E0, y and K all return zero, and K0 ignores its argument.
 */
package app.handlers;

public final class ColumnSource implements k4.c_2 {

    @Override
    public final float E0() {
        return 0.0f;
    }

    @Override
    public final long K() {
        return 0L;
    }

    @Override
    public final void K0(int i) {
    }

    @Override
    public final float y() {
        return 0.0f;
    }
}
