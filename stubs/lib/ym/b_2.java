// Stand-in for Firebase Crashlytics' deferred proxy of the native component (not on the class
// path), as the shrinker named it: b holds the component once it is available.
package ym;

import java.util.concurrent.atomic.AtomicReference;

public final class b_2 {
    public final AtomicReference<a_2> b = new AtomicReference<>(null);
}
