package app.keyset;

public final class KeyEntry<KeyFormatProtoT> {
	
	public final KeyFormatProtoT keyFormat;
	public final int keyId;
	
	public KeyEntry(int keyId, GeneratedMessageLite keyFormat) {
		this.keyFormat = (KeyFormatProtoT)keyFormat;
		this.keyId = keyId;
	}
}
