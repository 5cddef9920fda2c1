/*
 * apply walks the views in U twice, looking up each view's state through T.a. The first pass calls
 * h() on every state, and the second links the states into a chain. The first state is attached
 * through the first non-null of A, B, w and x, each neighbouring pair is joined both ways through
 * a_5, and the last state is attached through the first non-null of C, D, y and z. Finally factor
 * and mode are copied onto the first state.
 */
package ui.animation;

import l2.e_2;

import s.PlayerStats;

public final class SettingsApplier extends AnimationSettings {
    public SettingsApplier(e_2 pose) {
        super(pose);
    }

    @Override
    public final void apply() {
        for (Object view : U) {
            l2.a_2 state = T.a(view);
            state.h();
        }
        l2.a_2 first = null, previous = null;
        for (Object view : U) {
            l2.a_2 current = T.a(view);
            if (first == null) {
                first = current;
                // A and B pair with k and q, and w and x pair with i and o. With none of them set,
                // e_2.i is used together with m(0f).
                if (A != null) {
                    first.p(A);
                    first.l(k).n(q);
                } else if (B != null) {
                    first.o(B);
                    first.l(k).n(q);
                } else if (w != null) {
                    first.p(w);
                    first.l(i).n(o);
                } else if (x != null) {
                    first.o(x);
                    first.l(i).n(o);
                } else {
                    first.a_5.toString();
                    first.p(e_2.i);
                    first.m(0f);
                }
            }
            if (previous != null) {
                previous.a_5.toString();
                current.a_5.toString();
                previous.j(current.a_5);
                previous.m(0f);
                current.o(previous.a_5);
                current.m(0f);
            }
            view.toString();
            previous = current;
        }
        if (previous != null) {
            if (C != null) {
                previous.j(C);
                previous.l(l).n(r);
            } else if (D != null) {
                previous.i(D);
                previous.l(l).n(r);
            } else if (y != null) {
                previous.j(y);
                previous.l(j).n(p);
            } else if (z != null) {
                previous.i(z);
                previous.l(j).n(p);
            } else {
                previous.a_5.toString();
                previous.i(e_2.i);
                previous.m(0f);
            }
        }
        // An empty U leaves first null, so nothing after this point runs.
        if (first == null) {
            return;
        }
        // The default 0.5 leaves g_3 as it was, while a factor of 0.3, for example, is written to
        // first.g_3.
        if (factor != 0.5f) {
            first.g_3 = factor;
        }
        // Results of PlayerStats.c other than 0, 1 and 2 leave first.c unchanged.
        switch (PlayerStats.c(mode)) {
            case 0:
                first.c = 0;
                break;
            case 1:
                first.c = 1;
                break;
            case 2:
                first.c = 2;
                break;
        }
    }
}
