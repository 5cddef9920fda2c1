/*
 * Holds a key message with only raw key bytes and a version number, and no nested parameters. A
 * static block creates and registers the shared default instance, which newBuilder, parseFrom,
 * getDefaultInstance and dynamicMethod all use. The static helpers change a given instance's
 * fields, and the getters read them back.
 */
package app.keyset;

public final class AesSivVersionedKey extends GeneratedMessageBase<AesSivVersionedKey, AesSivVersionedKeyBuilder> implements MessageLiteOrBuilder {
    private static final AesSivVersionedKey defaultInstance;
    /**
     * Unset bytes read as the empty string and an unset version reads as 0.
     */
    private ByteString keyValue_ = ByteString.EMPTY;
    private int version_;

    static {
        AesSivVersionedKey aesSivVersionedKey = new AesSivVersionedKey();
        defaultInstance = aesSivVersionedKey;
        GeneratedMessageBase.registerDefaultInstance(AesSivVersionedKey.class, aesSivVersionedKey);
    }

    public static AesSivVersionedKeyBuilder newBuilder() {
        return (AesSivVersionedKeyBuilder) defaultInstance.createBuilder();
    }

    public static AesSivVersionedKey parseFrom(ByteString byteString, ExtensionRegistry extensionRegistry) {
        return GeneratedMessageBase.parseFrom(defaultInstance, byteString, extensionRegistry);
    }

    @Override // app.keyset.GeneratedMessageBase
    public final Object dynamicMethod(int i) {
        // Maps i - 1 to a result. 0 gives byte 1, and 2 gives a MessageInfo built on the default
        // instance with a two-entry object array. 3 gives a new message, 4 a new builder and 5 the
        // default instance, while everything else, including 1, gives null.
        int methodIndex = i - 1;
        if (methodIndex == 0) {
            return (byte) 1;
        }
        if (methodIndex == 2) {
            Object[] objects = {"", ""};
            AesSivVersionedKey aesSivVersionedKey = defaultInstance;
            return new MessageInfo(aesSivVersionedKey, "", objects);
        }
        if (methodIndex != 3) {
            if (methodIndex != 4) {
                if (methodIndex != 5) {
                    return null;
                }
                return defaultInstance;
            }
            return new AesSivVersionedKeyBuilder(0);
        }
        return new AesSivVersionedKey();
    }

    public static AesSivVersionedKey getDefaultInstance() {
        return defaultInstance;
    }

    public static void clearVersion(AesSivVersionedKey aesSivVersionedKey) {
        // After this call getVersion returns 0.
        aesSivVersionedKey.version_ = 0;
    }

    public static void setKeyValue(AesSivVersionedKey aesSivVersionedKey, ByteSlice byteSlice) {
        // The slice replaces the key bytes directly, and null is not rejected here.
        aesSivVersionedKey.keyValue_ = byteSlice;
    }

    public final int getVersion() {
        return this.version_;
    }

    public final ByteString getKeyValue() {
        return this.keyValue_;
    }
}
