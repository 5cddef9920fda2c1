/*
 * Holds an AES-SIV key message made of raw key bytes, a nested KeyTemplateProto and a version
 * number, all built around one shared default instance. The static block creates that instance and
 * registers it with GeneratedMessageBase, and newBuilder, parseFrom and dynamicMethod all start
 * from it. The static setters write fields of a given instance directly. The getters read them
 * back, and getParams falls back to the default template when none was set.
 */
package app.keyset;

public final class AesSivKeyEnvelope extends GeneratedMessageBase<AesSivKeyEnvelope, AesSivKeyEnvelopeBuilder> implements MessageLiteOrBuilder {
    private static final AesSivKeyEnvelope defaultInstance;
    /**
     * Starts as the empty byte string, and version_ starts at 0, so an unset key reads as zero
     * bytes with version 0.
     */
    private ByteString keyValue_ = ByteString.EMPTY;
    private KeyTemplateProto params_;
    private int version_;

    static {
        AesSivKeyEnvelope aesSivKeyEnvelope = new AesSivKeyEnvelope();
        defaultInstance = aesSivKeyEnvelope;
        GeneratedMessageBase.registerDefaultInstance(AesSivKeyEnvelope.class, aesSivKeyEnvelope);
    }

    public static AesSivKeyEnvelopeBuilder newBuilder() {
        return (AesSivKeyEnvelopeBuilder) defaultInstance.createBuilder();
    }

    public static AesSivKeyEnvelope parseFrom(ByteString byteString, ExtensionRegistry extensionRegistry) {
        return GeneratedMessageBase.parseFrom(defaultInstance, byteString, extensionRegistry);
    }

    public static void setParams(AesSivKeyEnvelope aesSivKeyEnvelope, KeyTemplateProto keyTemplateProto) {
        // getClass() throws NullPointerException for a null template, so params_ is never set to
        // null here.
        keyTemplateProto.getClass();
        aesSivKeyEnvelope.params_ = keyTemplateProto;
    }

    @Override // app.keyset.GeneratedMessageBase
    public final Object dynamicMethod(int i) {
        // Shifts the selector down by one. i = 1 gives 0 and returns the byte 1, and i = 3 gives 2
        // and returns the MessageInfo. i = 4, 5 and 6 return a new message, a new builder and the
        // default instance. i = 2 and all other values return null.
        int methodIndex = i - 1;
        if (methodIndex == 0) {
            return (byte) 1;
        }
        if (methodIndex == 2) {
            Object[] objects = {"", "", ""};
            AesSivKeyEnvelope aesSivKeyEnvelope = defaultInstance;
            return new MessageInfo(aesSivKeyEnvelope, "", objects);
        }
        if (methodIndex != 3) {
            if (methodIndex != 4) {
                if (methodIndex != 5) {
                    return null;
                }
                return defaultInstance;
            }
            return new AesSivKeyEnvelopeBuilder(0);
        }
        return new AesSivKeyEnvelope();
    }

    public final KeyTemplateProto getParams() {
        KeyTemplateProto keyTemplateProto = this.params_;
        // Returns the shared default template when none was set, so callers never get null.
        return keyTemplateProto == null ? KeyTemplateProto.getDefaultInstance() : keyTemplateProto;
    }

    public static void setKeyValue(AesSivKeyEnvelope aesSivKeyEnvelope, ByteSlice byteSlice) {
        // Unlike setParams, this makes no null check before storing.
        aesSivKeyEnvelope.keyValue_ = byteSlice;
    }

    public static AesSivKeyEnvelope getDefaultInstance() {
        return defaultInstance;
    }

    /**
     * Returns the same object as getDefaultInstance.
     */
    public static AesSivKeyEnvelope getDefault() {
        return defaultInstance;
    }

    public static void clearVersion(AesSivKeyEnvelope aesSivKeyEnvelope) {
        aesSivKeyEnvelope.version_ = 0;
    }

    public final int getVersion() {
        return this.version_;
    }

    public final ByteString getKeyValue() {
        return this.keyValue_;
    }
}
