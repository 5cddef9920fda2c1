// Stand-in for the RLP serialization library's cache of serializable fields per class (the library
// is not on the class path).
package rlp;

import java.util.HashMap;

public final class RlpCache {
    public static final HashMap<Class<?>, Object> cache = new HashMap<>();

    private RlpCache() {
    }
}
