/*
 * Builder seeded with the HmacKeyFormat default instance, whose int constructor ignores its
 * argument.
 */
package app.keyset;

public final class HmacKeyFormatBuilder extends MessageBuilder<HmacKeyFormat, HmacKeyFormatBuilder> {
	public HmacKeyFormatBuilder() {
		super(HmacKeyFormat.defaultInstance());
	}
	
	public HmacKeyFormatBuilder(int n) {
		this();
	}
}
