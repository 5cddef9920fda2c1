// Stand-in for the Firebase transport runtime's event store as the shrinker named it: a_2 is its
// package-private database function type (a cursor in, a result out).
package jg;

public final class b_2 {
    private b_2() {
    }

    public interface a_2 {
        Object apply_2(Object input);
    }
}
