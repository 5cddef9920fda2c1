/*
 * Static, non-instantiable holder of one pure function that doubles a 16-byte block into a new
 * array and leaves the input untouched.
 */
package app.codec;

/** Block helpers of the CMAC code. */
public final class Base64Codec {
    private Base64Codec() {
    }

    /**
     * Doubles a 16-byte block in GF(2^128): a left shift by one bit, and if the top bit fell out,
     * the last byte is XORed with 0x87.
     */
    public static byte[] doubleBlock(byte[] block) {
        if (block.length != 16)
            throw new IllegalArgumentException("value must be a block.");
        byte[] result = new byte[16];
        for (int i = 0; i < 16; i++) {
            // Each output byte takes its own bits shifted left plus the next byte's top bit, and
            // the last byte takes a zero, so leading bytes 0x01,0x80 become 0x03,0x00.
            int next = i < 15 ? (block[i + 1] & 0xff) >>> 7 : 0;
            result[i] = (byte) (((block[i] << 1) & 0xfe) | next);
        }
        if ((block[0] & 0x80) != 0)
            result[15] ^= (byte) 0x87;
        return result;
    }
}
