/*
 * Implements k4.a_2 with constant answers and no state: j1 is true, u1 is false, m1 is an empty
 * list, v is an empty string and w0 is 50. s0 and w discard their input.
 */
package app.handlers;

import java.util.Collections;
import java.util.List;

public final class CursorRowSource implements k4.a_2 {

    @Override
    public final boolean j1() {
        return true;
    }

    @Override
    public final List m1() {
        return Collections.EMPTY_LIST;
    }

    @Override
    public final void s0() {
    }

    @Override
    public final boolean u1() {
        return false;
    }

    @Override
    public final String v() {
        return "";
    }

    @Override
    public final void w(String str) {
    }

    @Override
    public final int w0() {
        return 50;
    }
}
