/*
 * Static XOR helpers over byte arrays; each returns a new array and leaves both inputs unchanged.
 */
package app.blocks;

/** Byte block helpers of the CMAC code. */
public final class CmacBlocks {
    private CmacBlocks() {
    }

    /** a XOR b over the whole length; both arrays must have the same length. */
    public static byte[] xor(byte[] a, byte[] b) {
        if (a.length != b.length)
            throw new IllegalArgumentException("The lengths of x and y should match.");
        return xorRange(0, 0, a.length, a, b);
    }

    /** length bytes of a from offsetA XOR those of b from offsetB. */
    public static byte[] xorRange(int offsetA, int offsetB, int length, byte[] a, byte[] b) {
        // The checks subtract instead of adding offset and length, so the sum cannot overflow int;
        // e.g. a.length 16 with length 4 allows offsetA up to 12, and 13 throws.
        if (length < 0 || a.length - length < offsetA || b.length - length < offsetB)
            throw new IllegalArgumentException("That combination of buffers, offsets and length to xor result in out-of-bond accesses.");
        byte[] result = new byte[length];
        for (int i = 0; i < length; i++)
            result[i] = (byte) (a[i + offsetA] ^ b[i + offsetB]);
        return result;
    }
}
