/*
 * Returns a new array of i bytes filled by the SecureRandom that secureRandomHolder supplies. An i
 * of 0 gives an empty array, and a negative i throws NegativeArraySizeException.
 */
package app.keyset;

import java.security.SecureRandom;

public final class RandomBytes {
    public static final SecureRandomHolder secureRandomHolder = new SecureRandomHolder();

    public static byte[] randomBytes(int i) {
        byte[] bytes = new byte[i];
        ((SecureRandom) secureRandomHolder.get()).nextBytes(bytes);
        return bytes;
    }
}
