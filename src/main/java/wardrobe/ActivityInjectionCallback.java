/*
 * Injects its owner, as a WardrobeActivity, once a context becomes available.
 */
package wardrobe;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.rensafen.tfc.components.home.profile.wardrobe.WardrobeActivity;

public final class ActivityInjectionCallback implements OnContextAvailableListener{

    
	public final InjectableDialogFragment owner;

	public ActivityInjectionCallback(InjectableDialogFragment owner){
		this.owner = owner;
	}

	@Override
    public final void onContextAvailable(Context context){
		InjectableDialogFragment owner = this.owner;
		// The context argument is unused, and the owner's flag stops repeat injection. The owner
		// must be a WardrobeActivity or the cast fails.
		if (!owner.injected){
			owner.injected = true;
			((WardrobeActivityInjector)owner.generatedComponent()).inject((WardrobeActivity) owner);
		}
	}
}
