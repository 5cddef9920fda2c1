// Stand-in for a Firebase transport runtime class as the shrinker named it (internal in the
// library on the class path): R is its encoding constant, B its clock, b_2 one key/value metadata row, a_2 its
// deferred value.
package ig;

public final class t_2 {
    public static final yf.b_2 R = new yf.b_2("proto");

    /** Its clock: a() is the current time in milliseconds. */
    public Clock B;

    private t_2() {
    }

    public interface Clock {
        long a();
    }

    public interface a_2 {
        Object l();
    }

    public static final class b_2 {
        public final String a;
        public final String b;

        public b_2(String a, String b) {
            this.a = a;
            this.b = b;
        }
    }
}
