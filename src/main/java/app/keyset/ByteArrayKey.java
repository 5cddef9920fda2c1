/*
 * Copies the bytes on construction, so later changes to the caller's array cannot alter the key;
 * equality and hash both follow the contents.
 */
package app.keyset;

import java.util.Arrays;

/** A byte array usable as a map key: equal when the contents are equal. */
public final class ByteArrayKey {
    private final byte[] bytes;

    public ByteArrayKey(byte[] bytes) {
        this.bytes = Arrays.copyOf(bytes, bytes.length);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ByteArrayKey && Arrays.equals(this.bytes, ((ByteArrayKey) other).bytes);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(this.bytes);
    }
}
