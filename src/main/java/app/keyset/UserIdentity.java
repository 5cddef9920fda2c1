/*
 * Plain mutable holder of a raw id and a provider id, with no behavior.
 */
package app.keyset;

public final class UserIdentity {
	public String rawId;
	public String providerId;
}
