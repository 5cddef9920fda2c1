/*
 * Exposes Tink's engine factories for JCE ciphers and key factories. CIPHER is the factory itself.
 * Each Engines wrapper holds one factory, and its get returns an instance for the named algorithm,
 * passing on GeneralSecurityException when the factory cannot supply one.
 */
package app.keyset;

import com.google.crypto.tink.subtle.EngineFactory;
import com.google.crypto.tink.subtle.EngineWrapper;

import java.security.GeneralSecurityException;
import java.security.KeyFactory;

import javax.crypto.Cipher;

/** Tink's JCE engine factories, under the names the code reads them by. */
public final class CipherProvider {
    public static final EngineFactory<EngineWrapper.TCipher, Cipher> CIPHER = EngineFactory.CIPHER;
    public static final Engines<Cipher> ciphers = new Engines<>(EngineFactory.CIPHER);
    public static final Engines<KeyFactory> keyFactory = new Engines<>(EngineFactory.KEY_FACTORY);

    public static final class Engines<T> {
        private final EngineFactory<?, T> factory;

        Engines(EngineFactory<?, T> factory) {
            this.factory = factory;
        }

        public T get(String algorithm) throws GeneralSecurityException {
            return factory.getInstance(algorithm);
        }
    }
}
