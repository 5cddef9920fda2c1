/*
 * One class carries a kind and a payload B for several roles. get is the Provider side and
 * delegates to the provider stored in B.
 */
package androidx.compose.ui.platform;

import javax.inject.Provider;

/**
 * The app's merged holder that the shrinker put in this package: kind 2 wraps a single view (the
 * close button of a closable player card) in B; kind 7 is the callback of an account request made
 * for the CmacAuth in B; kind 10 provides, once, what the provider in B provides (Play in-app
 * update's update manager).
 */
public final class w0_2 implements Provider<Object> {
    public final int kind;
    public final Object B;

    public w0_2(int kind, Object B) {
        this.kind = kind;
        this.B = B;
    }

    /** Only for kind 10. */
    @Override
    public Object get() {
        // Casts B to Provider and delegates on every call.
        return ((Provider<?>) this.B).get();
    }
}
