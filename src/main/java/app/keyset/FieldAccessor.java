/*
 * Defines abstract per-type hooks for getting, creating and clearing a field value on an owner
 * object, for finding extensions by field number, and for finishing or resetting a build.
 */
package app.keyset;

public abstract class FieldAccessor<T extends FieldMessage<T>> {
	
	public abstract boolean isInstance(MessageLite prototype);
	public abstract Object newInstance();
	
	public abstract FieldValue<T> getField(Object owner);
	public abstract FieldValue<T> getOrCreateField(Object owner);
	public abstract void clearField(Object owner);
	
	public abstract FieldEntry findExtension(ExtensionRegistry registry, MessageLite containingPrototype, int fieldNumber);
	
	public abstract void finishBuilding();
	public abstract void reset();
}
