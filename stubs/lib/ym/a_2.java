// Stand-in for Firebase Crashlytics' native component (not on the class path), as the shrinker
// named it: only the type.
package ym;

public interface a_2 {
}
