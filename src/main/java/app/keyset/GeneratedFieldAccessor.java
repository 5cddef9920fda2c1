/*
 * FieldAccessor that accepts only FieldHolder messages and looks up extensions through the
 * registry by containing message and field number. The owner-based methods treat each owner as a
 * FieldHolder.
 */
package app.keyset;

public final class GeneratedFieldAccessor extends FieldAccessor {
	
	public GeneratedFieldAccessor() {
	}

	@Override
	public final FieldEntry findExtension(ExtensionRegistry extensionRegistry, MessageLite messageLite, int n) {
		// Returns whatever the registry finds for this containing message and number, with no
		// fallback of its own.
		return extensionRegistry.findLiteExtensionByNumber(messageLite, n);
	}

	@Override
	public final FieldValue getField(Object object) {
		FieldValue fieldValue = ((FieldHolder)object).fieldValue;
		throw null;
	}

	@Override
	public final FieldValue getOrCreateField(Object object) {
		FieldHolder holder = (FieldHolder)object;
		throw null;
	}

	@Override
	public final void clearField(Object object) {
		FieldValue fieldValue = ((FieldHolder)object).fieldValue;
		throw null;
	}

	@Override
	public final boolean isInstance(MessageLite messageLite) {
		// Only FieldHolder messages are accepted, which matches the FieldHolder cast the
		// owner-based methods make.
		return messageLite instanceof FieldHolder;
	}

	@Override
	public final Object newInstance() {
		throw null;
	}

	@Override
	public final void finishBuilding() {
		throw null;
	}

	@Override
	public final void reset() {
		throw null;
	}

}
