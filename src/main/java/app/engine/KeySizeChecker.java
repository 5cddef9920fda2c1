/*
 * A static check on key length in bytes: 16 or 32 passes, and anything else throws.
 */
package app.engine;

import java.security.InvalidAlgorithmParameterException;

/** Accepts only 128-bit and 256-bit AES keys. */
public final class KeySizeChecker {
    private KeySizeChecker() {
    }

    public static void check(int sizeInBytes) throws InvalidAlgorithmParameterException {
        // 16 bytes is 128 bits and 32 is 256, so a 24-byte key is refused as well.
        if (sizeInBytes != 16 && sizeInBytes != 32)
            throw new InvalidAlgorithmParameterException(String.format("invalid key size %d; only 128-bit and 256-bit AES keys are supported", sizeInBytes));
    }
}
