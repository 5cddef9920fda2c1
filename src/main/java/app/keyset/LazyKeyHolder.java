/*
 * Holds a key either as a parsed Key or as serialized bytes, filled in lazily. getSerialized uses
 * double-checked locking on this to compute and cache the bytes once. setKey stores a key only if
 * none is held yet. equals compares whichever form both sides have, and hashCode is constant.
 */
package app.keyset;

public class LazyKeyHolder {
    /**
     * Both fields are volatile so that the unlocked first reads in getSerialized and setKey see
     * writes made under the lock.
     */
    public volatile Key key;
    public volatile ByteString serializedKey;

    static {
        ExtensionRegistry.getEmptyRegistry();
    }

    public final ByteString getSerialized() {
        ByteString byteString = this.serializedKey;
        if (byteString != null) {
            return byteString;
        }
        // Rechecks under the lock so that only one thread computes the bytes, and with no key the
        // cached value becomes empty.
        synchronized (this) {
            ByteString byteString2 = this.serializedKey;
            if (byteString2 != null) {
                return byteString2;
            }
            if (this.key == null) {
                this.serializedKey = ByteString.EMPTY;
            } else {
                this.serializedKey = this.key.toByteString();
            }
            return this.serializedKey;
        }
    }

    public final void setKey(Key key) {
        // A held key is never replaced, so later calls return with no change.
        if (this.key != null) {
            return;
        }
        synchronized (this) {
            if (this.key != null) {
                return;
            }
            try {
                if (false) {
                    throw (PlayerStats) null;
                }
                this.key = key;
                this.serializedKey = ByteString.EMPTY;
            } catch (PlayerStats unused) {
                this.key = key;
                this.serializedKey = ByteString.EMPTY;
            }
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LazyKeyHolder)) {
            return false;
        }
        LazyKeyHolder lazyKeyHolder = (LazyKeyHolder) obj;
        MessageLiteOrBuilder key = this.key;
        MessageLiteOrBuilder key2 = lazyKeyHolder.key;
        if (key == null && key2 == null) {
            // When neither side has a parsed key, the serialized bytes decide.
            return getSerialized().equals(lazyKeyHolder.getSerialized());
        }
        if (key != null && key2 != null) {
            return key.equals(key2);
        }
        // Only one side holds a parsed key: fill the other side before comparing.
        if (key != null) {
            lazyKeyHolder.setKey((Key) key.getDefaultInstanceForType());
            return key.equals(lazyKeyHolder.key);
        }
        setKey((Key) key2.getDefaultInstanceForType());
        return this.key.equals(key2);
    }

    @Override
    public final int hashCode() {
        // A constant hash stays consistent with equals, which may compare parsed keys on one call
        // and bytes on another.
        return 1;
    }
}
