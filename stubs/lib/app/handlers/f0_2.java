// Stand-in for Room's database class as the shrinker left it (androidx.room under the name f0):
// its internal begin-transaction step r() is not public in the Room on the class path.
package app.handlers;

public interface f0_2 {
    void r();
}
