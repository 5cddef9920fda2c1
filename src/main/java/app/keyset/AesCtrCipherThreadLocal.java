/*
 * Gives each thread its own AES/CTR/NoPadding Cipher, fetched from CipherProvider.ciphers the
 * first time that thread calls get().
 */
package app.keyset;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;

public final class AesCtrCipherThreadLocal extends ThreadLocal<Cipher> {
	public AesCtrCipherThreadLocal() {
	}
	@Override
	public Cipher initialValue() {
		try {
			if (false) {
				throw (GeneralSecurityException) null;
			}
			return (Cipher) CipherProvider.ciphers.get("AES/CTR/NoPadding");
		}
		catch (GeneralSecurityException generalSecurityException) {
			// initialValue cannot throw checked exceptions, so a lookup failure is wrapped as an
			// unchecked IllegalStateException.
			throw new IllegalStateException((Throwable)generalSecurityException);
		}
	}
}
