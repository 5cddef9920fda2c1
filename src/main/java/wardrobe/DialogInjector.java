/*
 * Declares the inject call InjectableMvpFragment makes on its component for a WardrobeFragment.
 */
package wardrobe;

public interface DialogInjector{
	

	public abstract void inject(WardrobeFragment wardrobeFragment);
}
