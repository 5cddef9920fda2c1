/*
 * Generic key type whose equals returns true for the same instance and false for any object that
 * is not a ListenerKey.
 */
package app.client;

public final class ListenerKey<L> {
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ListenerKey)) {
            return false;
        }
        ((ListenerKey) obj).getClass();
        throw null;
    }

    @Override
    public final int hashCode() {
        System.identityHashCode(null);
        throw null;
    }
}
