/*
 * Reports no class as supported, and getFactory throws IllegalStateException if it is called
 * anyway.
 */
package app.keyset;

public final class NoOpRegistry implements PixelCopyHelper {
	public NoOpRegistry() {
	}
	@Override
	public ProviderFactory getFactory(Class<?> apiClass) {
		throw new IllegalStateException("This should never be called.");
	}
	@Override
	public boolean supports(Class<?> apiClass) {
		return false;
	}
}
