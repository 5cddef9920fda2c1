/*
 * Wires a bottom-sheet dialog fragment into Hilt: attaching creates a context wrapper over the
 * host context, then the lazily built component, cast to BottomSheetInjector, injects this
 * instance as a ShopNftSeriesFragment. getContext returns that wrapper, and onGetLayoutInflater
 * rebuilds the inflater on a wrapper of its own.
 */
package bottomsheet;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class InjectableBottomSheet extends BottomSheetDialogFragment implements dagger.hilt.internal.GeneratedComponentManager<Object>{
	
    /**
     * Created at most once, inside componentLock, by generatedComponent; volatile so the unlocked
     * null check sees a fully published manager.
     */
    public volatile FragmentComponentManager componentManager;
	public final Object componentLock = new Object();
	public boolean injected = false;

	private void ensureContextWrapper(){
		if (contextWrapper == null){
			contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
			// Read only when the wrapper is first made, so the flag reflects the context present
			// at that moment.
			isHiltContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
		}
	}

	@Override
	public final Object generatedComponent(){
		if (componentManager == null){
			synchronized (componentLock){
				if (componentManager == null){
					componentManager = new FragmentComponentManager(this);
				}
			}
		}
		return componentManager.generatedComponent();
	}

	@Override
	public final Context getContext(){
		if (super.getContext() == null && !isHiltContext){
			return null;
		}
		ensureContextWrapper();
		return contextWrapper;
	}
	@Override
	public final void onAttach(Activity activity){
		super.onAttach(activity);
		ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
		// A wrapper from an earlier attach must resolve to this same activity, or this check fails
		// with the message shown.
		Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
		ensureContextWrapper();
		if (!injected){
			injected = true;
			((BottomSheetInjector) generatedComponent()).inject((ShopNftSeriesFragment) this);
		}
	}
	@Override
	public final void onAttach(Context context){
		super.onAttach(context);
		ensureContextWrapper();
		// The shared flag keeps injection to one time per instance; only a ShopNftSeriesFragment
		// subclass passes the cast.
		if (!injected){
			injected = true;
			((BottomSheetInjector) generatedComponent()).inject((ShopNftSeriesFragment) this);
		}
	}
	@Override
	public final LayoutInflater onGetLayoutInflater(Bundle bundle){
		LayoutInflater inflater = super.onGetLayoutInflater(bundle);
		return LayoutInflater.from((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
	}
	@Override
	public final ViewModelProvider.Factory getDefaultViewModelProviderFactory(){
		return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
	}

	public boolean isHiltContext = false;
	public ViewComponentManager.FragmentContextWrapper contextWrapper;
}
