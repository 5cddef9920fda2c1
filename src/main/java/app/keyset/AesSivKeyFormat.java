/*
 * Follows the same shape as a key message, with raw key bytes, an AesSivParams value and a
 * version. It keeps a registered shared default instance from which builders, parsing and
 * dynamicMethod start. Static helpers assign fields on a given instance, and getParams substitutes
 * the default AesSivParams when the field is unset.
 */
package app.keyset;

public final class AesSivKeyFormat extends GeneratedMessageBase<AesSivKeyFormat, AesSivKeyFormatBuilder> implements MessageLiteOrBuilder {
    private static final AesSivKeyFormat defaultInstance;
    private ByteString keyValue_ = ByteString.EMPTY;
    private AesSivParams params_;
    private int version_;

    static {
        AesSivKeyFormat aesSivKeyFormat = new AesSivKeyFormat();
        defaultInstance = aesSivKeyFormat;
        GeneratedMessageBase.registerDefaultInstance(AesSivKeyFormat.class, aesSivKeyFormat);
    }

    public static AesSivKeyFormatBuilder newBuilder() {
        return (AesSivKeyFormatBuilder) defaultInstance.createBuilder();
    }

    public static AesSivKeyFormat parseFrom(ByteString byteString, ExtensionRegistry extensionRegistry) {
        return GeneratedMessageBase.parseFrom(defaultInstance, byteString, extensionRegistry);
    }

    public static void setParams(AesSivKeyFormat aesSivKeyFormat, AesSivParams aesSivParams) {
        // Throws NullPointerException on null through getClass(), before params_ changes.
        aesSivParams.getClass();
        aesSivKeyFormat.params_ = aesSivParams;
    }

    @Override // app.keyset.GeneratedMessageBase
    public final Object dynamicMethod(int i) {
        // Uses the selector minus one. 0 returns byte 1, 2 a MessageInfo over the default
        // instance, 3 a fresh message, 4 a fresh builder and 5 the default instance, while 1 and
        // anything else return null. For example, dynamicMethod(4) yields a new AesSivKeyFormat.
        int methodIndex = i - 1;
        if (methodIndex == 0) {
            return (byte) 1;
        }
        if (methodIndex == 2) {
            Object[] objects = {"", "", ""};
            AesSivKeyFormat aesSivKeyFormat = defaultInstance;
            return new MessageInfo(aesSivKeyFormat, "", objects);
        }
        if (methodIndex != 3) {
            if (methodIndex != 4) {
                if (methodIndex != 5) {
                    return null;
                }
                return defaultInstance;
            }
            return new AesSivKeyFormatBuilder(0);
        }
        return new AesSivKeyFormat();
    }

    public final AesSivParams getParams() {
        AesSivParams params = this.params_;
        // Never returns null, because unset params read as the default AesSivParams.
        return params == null ? AesSivParams.getDefaultInstance() : params;
    }

    public static AesSivKeyFormat getDefaultInstance() {
        return defaultInstance;
    }

    public static void clearVersion(AesSivKeyFormat aesSivKeyFormat) {
        // Resets to 0, the same value an unset field has.
        aesSivKeyFormat.version_ = 0;
    }

    public static void setKeyValue(AesSivKeyFormat aesSivKeyFormat, ByteSlice byteSlice) {
        // Stores the slice as the key bytes with no null check.
        aesSivKeyFormat.keyValue_ = byteSlice;
    }

    public final int getVersion() {
        return this.version_;
    }

    public final ByteString getKeyValue() {
        return this.keyValue_;
    }
}
