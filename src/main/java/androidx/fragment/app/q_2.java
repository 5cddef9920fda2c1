/*
 * Static helper that throws an IllegalStateException whose message is the value's text.
 */
package androidx.fragment.app;

/** The app's own R8 outline (the shrinker put it in this package): d always throws. */
public final class q_2 {
    private q_2() {
    }

    public static void d(Object value) {
        // A null value gives the message "null".
        throw new IllegalStateException(String.valueOf(value));
    }
}
