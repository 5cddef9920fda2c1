/*
 * Manages AES-CTR keys. A key format is parsed from bytes with an empty extension registry and
 * then checked for key size and IV size, and getPrimitive turns the key proto into an AesCtrKey
 * through createKey.
 */
package app.keyset;

import java.security.GeneralSecurityException;

import app.crypto.KeyManagerBase;

public final class AesCtrKeyManager extends KeyManagerBase {
	
	public AesCtrKeyManager(KeyManagerConfig config) {
		super(2, AesCtrKeyProto.class);
	}

	@Override
	public final void validateKeyFormat(MessageLite proto) {
		try {
			AesCtrKeyProto proto2 = (AesCtrKeyProto)proto;
			KeyValidator.validateKeySize(proto2.getKeyValue());
			AesCtrParams params = proto2.getParams();
			// The IV size must lie between 12 and 16 inclusive, so 12 and 16 pass while 11 and 17
			// throw "invalid IV size".
			if (params.getIvSize() < 12 || params.getIvSize() > 16) {
				throw new GeneralSecurityException("invalid IV size");
			}
		} catch (Throwable throwable) {
			// Any failure, including the checked GeneralSecurityException, leaves through rethrow
			// unchanged and unwrapped.
			throw rethrow(throwable);
		}
	}
	
	@Override
	public final MessageLite parseKeyFormat(ByteString byteString) {
		return AesCtrKeyProto.parseFrom((ByteString)byteString, (ExtensionRegistry)ExtensionRegistry.getEmptyRegistry());
	}
	@Override
	public final Object getPrimitive(MessageLite proto) {
		return AesCtrKeyManager.createKey((AesCtrKeyProto)proto);
	}
	
	/**
	 * Copies the params and the key bytes from the proto into a fresh AesCtrKey, sets its version,
	 * and builds it.
	 */
	public static final AesCtrKey createKey(AesCtrKeyProto keyProto) {
		
		MessageBuilder builder1 = AesCtrKey.newBuilder();
		AesCtrParams params = keyProto.getParams();
		// A builder already marked built is copied before each setter, so a message built earlier
		// is not changed; the same guard repeats before every set below.
		if (builder1.built) {
			builder1.copyOnWrite();
			builder1.built = false;
		}
		AesCtrKey.setParams((AesCtrKey)((AesCtrKey)builder1.message), (AesCtrParams)params);
		byte[] bs = ByteStrings.toBytes(keyProto.getKeyValue());
		// The new byte string spans the whole array, from offset 0 for bs.length bytes.
		ByteStringValue byteStringValue = ByteString.copyFrom(0, bs.length, bs);
		if (builder1.built) {
			builder1.copyOnWrite();
			builder1.built = false;
		}
		AesCtrKey.setKeyValue((AesCtrKey)((AesCtrKey)builder1.message), (ByteStringValue)((ByteStringValue)byteStringValue));
		if (builder1.built) {
			builder1.copyOnWrite();
			builder1.built = false;
		}
		AesCtrKey.setVersion((AesCtrKey)((AesCtrKey)builder1.message));
		AesCtrKey aesCtrKey = (AesCtrKey)builder1.build();
		
		return aesCtrKey;
	}

	/**
	 * The unchecked generic cast lets a checked exception escape a method that does not declare
	 * it, and the return type lets callers write throw rethrow(...).
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
