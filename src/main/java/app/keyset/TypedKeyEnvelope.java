/*
 * Holds a type URL string and an optional KeyEnvelope, with a registered shared default instance
 * used by parseFrom and dynamicMethod. hasParams tells an unset envelope from a set one. getParams
 * hides that difference by returning the default KeyEnvelope when none is set.
 */
package app.keyset;

public final class TypedKeyEnvelope extends GeneratedMessageBase<TypedKeyEnvelope, TypedKeyEnvelopeBuilder> implements MessageLiteOrBuilder {
    private static final TypedKeyEnvelope defaultInstance;
    private KeyEnvelope params_;
    /**
     * An unset type URL reads as the empty string, not null.
     */
    private String typeUrl_ = "";

    static {
        TypedKeyEnvelope typedKeyEnvelope = new TypedKeyEnvelope();
        defaultInstance = typedKeyEnvelope;
        GeneratedMessageBase.registerDefaultInstance(TypedKeyEnvelope.class, typedKeyEnvelope);
    }

    public static TypedKeyEnvelope parseFrom(ByteString byteString, ExtensionRegistry extensionRegistry) {
        return GeneratedMessageBase.parseFrom(defaultInstance, byteString, extensionRegistry);
    }

    @Override // app.keyset.GeneratedMessageBase
    public final Object dynamicMethod(int i) {
        // Selects on i - 1. 0 returns byte 1, 2 a MessageInfo, 3 a new message, 4 a new
        // TypedKeyEnvelopeBuilder and 5 the default instance, while all other values return null.
        int methodIndex = i - 1;
        if (methodIndex == 0) {
            return (byte) 1;
        }
        if (methodIndex == 2) {
            Object[] objects = {"", ""};
            TypedKeyEnvelope typedKeyEnvelope = defaultInstance;
            return new MessageInfo(typedKeyEnvelope, "", objects);
        }
        if (methodIndex != 3) {
            if (methodIndex != 4) {
                if (methodIndex != 5) {
                    return null;
                }
                return defaultInstance;
            }
            return new TypedKeyEnvelopeBuilder();
        }
        return new TypedKeyEnvelope();
    }

    public final KeyEnvelope getParams() {
        KeyEnvelope keyEnvelope = this.params_;
        // Use hasParams to find out whether this value was actually set.
        return keyEnvelope == null ? KeyEnvelope.getDefaultInstance() : keyEnvelope;
    }

    public static TypedKeyEnvelope getDefaultInstance() {
        return defaultInstance;
    }

    public static TypedKeyEnvelope getDefault() {
        return defaultInstance;
    }

    public final String getTypeUrl() {
        return this.typeUrl_;
    }

    public final boolean hasParams() {
        // Returns true only once params_ holds an object, so the unchanged default instance
        // returns false.
        return this.params_ != null;
    }
}
