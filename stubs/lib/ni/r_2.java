// Stand-in for an ExoPlayer 2 video event listener as the shrinker named it (not public in the
// ExoPlayer on the class path): a(event) delivers an event; a_2 is a queued delivery to b.
package ni;

public interface r_2 {
    void a(s_2 event);

    final class a_2 {
        public r_2 b;
    }
}
