/*
 * Builder seeded with the AesCtrKeyFormat default instance, whose int constructor ignores its
 * argument.
 */
package app.keyset;

public final class AesCtrKeyFormatBuilder extends MessageBuilder<AesCtrKeyFormat, AesCtrKeyFormatBuilder> {
	public AesCtrKeyFormatBuilder() {
		super(AesCtrKeyFormat.defaultInstance());
	}
	
	public AesCtrKeyFormatBuilder(int n) {
		this();
	}
}
