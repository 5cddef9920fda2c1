/*
 * A single shared instance (the constructor is private); getInstance passes the transformation to
 * Cipher.getInstance, which throws when no provider supports it.
 */
package app.engine;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;

/** Hands out JCE engines; CIPHER makes ciphers. */
public final class CipherFactory {
    public static final CipherFactory CIPHER = new CipherFactory();

    private CipherFactory() {
    }

    public Cipher getInstance(String transformation) throws GeneralSecurityException {
        return Cipher.getInstance(transformation);
    }
}
