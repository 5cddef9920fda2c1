// Stand-in for a Firebase transport runtime class as the shrinker named it (internal in the
// library on the class path): k gives the value it holds.
package ig;

public class c_2 {
    public Object k() {
        return null;
    }
}
