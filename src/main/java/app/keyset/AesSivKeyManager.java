/*
 * Describes one key type to KeyManagerBase. Its constructor names AesSivKey as the key class and
 * pairs AesSivPrimitive with it. The overrides supply a format factory, parsing from bytes,
 * validation, a material type code and a fixed type URL. validateKey checks the version first and
 * then demands exactly 64 key bytes.
 */
package app.keyset;

import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;

public final class AesSivKeyManager extends KeyManagerBase {
    public AesSivKeyManager() {
        super(AesSivKey.class, new KeyTypeEntry(1, AesSivPrimitive.class));
    }

    @Override // app.keyset.KeyManagerBase
    public final keys.KeyFactoryBase keyFactory() {
        return new AesSivKeyFormatFactory();
    }

    @Override // app.keyset.KeyManagerBase
    public final Key parseKey(ByteString byteString) {
        // Parses with the empty extension registry, so no extensions are recognised.
        return AesSivKey.parseFrom(byteString, ExtensionRegistry.getEmptyRegistry());
    }

    @Override // app.keyset.KeyManagerBase
    public final void validateKey(Key key) throws GeneralSecurityException {
        AesSivKey aesSivKey = (AesSivKey) key;
        Validators.validateVersion(aesSivKey.getVersion());
        // Any length other than 64 fails, so a 32-byte key throws "invalid key size: 32. Valid
        // keys must have 64 bytes."
        if (aesSivKey.getKeyValue().size() != 64) {
            int size = aesSivKey.getKeyValue().size();
            StringBuilder sb = new StringBuilder(61);
            sb.append("invalid key size: ");
            sb.append(size);
            sb.append(". Valid keys must have 64 bytes.");
            throw new InvalidKeyException(sb.toString());
        }
    }

    @Override // app.keyset.KeyManagerBase
    public final int keyMaterialType() {
        return 2;
    }

    @Override // app.keyset.KeyManagerBase
    public final String getKeyType() {
        // This fixed type URL identifies the key type.
        return "type.googleapis.com/google.crypto.tink.AesSivKey";
    }
}
