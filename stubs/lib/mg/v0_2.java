// Stand-in for ExoPlayer 2's player interface as the shrinker named it: b_2 is its listener, n and
// q two of its callbacks.
package mg;

public final class v0_2 {
    private v0_2() {
    }

    public interface b_2 {
        void n();

        void q(int value);

        /** Told whether the player is loading. */
        void D(boolean value);
    }
}
