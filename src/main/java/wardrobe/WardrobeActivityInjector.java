/*
 * Declares the inject call ActivityInjectionCallback makes for a WardrobeActivity.
 */
package wardrobe;

import com.rensafen.tfc.components.home.profile.wardrobe.WardrobeActivity;

public interface WardrobeActivityInjector{
	
	public abstract void inject(WardrobeActivity wardrobeActivity);
}
