package app.keyset;

import com.google.crypto.tink.subtle.EngineFactory;

import java.security.GeneralSecurityException;

/** The Cipher factory that AesCtrCipherThreadLocal reads: Tink's EngineFactory.CIPHER. */
public final class CipherProvider {
    public static final Ciphers ciphers = new Ciphers();

    public static final class Ciphers {
        public Object get(String transformation) throws GeneralSecurityException {
            return EngineFactory.CIPHER.getInstance(transformation);
        }
    }
}
