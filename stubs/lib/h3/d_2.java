// Stand-in for a library interface as the shrinker named it (its library is unknown; none of its
// members is called): only the type.
package h3;

public interface d_2 {
}
