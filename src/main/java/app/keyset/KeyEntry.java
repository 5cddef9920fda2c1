/*
 * Pairs a key id with a key-format message, stored under the generic type by an unchecked cast.
 */
package app.keyset;

import com.google.protobuf.GeneratedMessageLite;

public final class KeyEntry<KeyFormatProtoT> {
	
	public final KeyFormatProtoT keyFormat;
	public final int keyId;
	
	public KeyEntry(int keyId, GeneratedMessageLite keyFormat) {
		this.keyFormat = (KeyFormatProtoT)keyFormat;
		this.keyId = keyId;
	}
}
