// Stand-in for the Firebase transport encoding (a named payload format) as the shrinker named it.
package yf;

public final class b_2 {
    public final String name;

    public b_2(String name) {
        this.name = name;
    }
}
