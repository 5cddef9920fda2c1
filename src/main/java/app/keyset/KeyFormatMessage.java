/*
 * Protobuf-lite message holding a type URL, a value byte string and an output prefix type. A
 * single default instance is created and registered in the static block, and it backs newBuilder
 * and the dynamicMethod lookups. The static setters write fields directly. The prefix type is
 * converted on the way in and mapped to getter values on the way out.
 */
package app.keyset;

import androidx.fragment.app.EnumConverter;

public final class KeyFormatMessage extends GeneratedMessageLite<KeyFormatMessage, KeyFormatMessageBuilder> implements MessageOrBuilder {

	private int outputPrefixType;
	private String typeUrl;
	private ByteString value;
	private static final KeyFormatMessage DEFAULT_INSTANCE;

	/**
	 * New messages start with non-null empty values instead of null.
	 */
	public KeyFormatMessage() {
		this.typeUrl = "";
		this.value = ByteString.EMPTY;
	}

	@Override
	public final Object dynamicMethod(int n) {
		// Operations are numbered from 1. For n = 6 the default instance is returned, 5 gives a
		// builder, 4 a new message and 3 the message info. n = 1 reaches case 0 and returns the
		// byte 1, and any other n returns null.
		switch (n - 1) {
			default: {
				return null;
			}
			case 5: {
				return DEFAULT_INSTANCE;
			}
			case 4: {
				return new KeyFormatMessageBuilder((int)0);
			}
			case 3: {
				return new KeyFormatMessage();
			}
			case 2: {
				Object[] arrobject = {"", "", ""};
				return new RawMessageInfo(DEFAULT_INSTANCE, "", arrobject);
			}
			case 0: {
			}
		}
		return (byte) 1;
	}

	public static KeyFormatMessage defaultInstance() {
		return DEFAULT_INSTANCE;
	}

	public static KeyFormatMessage getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	public static KeyFormatMessageBuilder newBuilder() {
		return (KeyFormatMessageBuilder)DEFAULT_INSTANCE.newBuilderInstance();
	}

	static {
		KeyFormatMessage keyFormatMessage;
		// The default is created once when the class loads and is registered before newBuilder can
		// use it.
		DEFAULT_INSTANCE = keyFormatMessage = new KeyFormatMessage();
		GeneratedMessageLite.registerDefaultInstance(KeyFormatMessage.class, keyFormatMessage);
	}

	public static void setOutputPrefixType(KeyFormatMessage message, int n) {
		// Value 6 is rejected with "unknown enum value" before conversion, and every other value
		// goes through EnumConverter.toNumber.
		if (n == 6) throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
		message.outputPrefixType = EnumConverter.toNumber((int)n);
	}

	public static void setTypeUrl(KeyFormatMessage message, String typeUrl) {
		message.typeUrl = typeUrl;
	}

	public static void setValue(KeyFormatMessage message, ByteString byteString) {
		message.value = byteString;
	}

	public final int getOutputPrefixTypeValue() {
		int n = this.outputPrefixType;
		int n2 = 1;
		if (n != 0) {
			// Stored values 0 to 4 map to 1 to 5, so a stored 3 gives 4; any other stored value
			// maps to 0 and is reported as 6 below.
			n2 = n != 1 ? (n != 2 ? (n != 3 ? (n != 4 ? 0 : 5) : 4) : 3) : 2;
		}
		if (n2 != 0) return n2;
		return 6;
	}

	public final ByteString getValue() {
		return this.value;
	}

	public final String getTypeUrl() {
		return this.typeUrl;
	}
}
