// Stand-in for a Firebase Remote Config fetch value (not on the class path), as the shrinker
// named it: only the type.
package to;

public interface e_2 {
}
