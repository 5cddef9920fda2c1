/*
 * Base of the body step's fragment. Either onAttach overload builds a context wrapper from the
 * base context, caches it, and then injects through a lazily built fragment component via
 * inject(). The casts there tie it to OnboardingSkinFragmentInjector and BodySkinFragment.
 * getContext, the layout inflater and the default view-model factory all use wrapped forms, and
 * every override is final.
 */
package onboarding.skin;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.error.MvpView;
import app.error.PresenterContract;
import app.onboardingskin.OnboardingSkinFragmentInjector;
import app.ui.titlestrip.BaseTitleStripFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Hilt base of the body step's fragment; it wraps the context and injects once.
 */
public abstract class BodySkinMvpFragment<V extends MvpView<V, P>, P extends PresenterContract<P, V>> extends BaseTitleStripFragment<V, P> implements GeneratedComponentManager<Object> {
    /**
     * Cached once, on the first attach or the first context request that has a base context.
     */
    public ViewComponentManager.FragmentContextWrapper fragmentContextWrapper;
    /**
     * Result of isFragmentGetContextFixDisabled for the base context, false until initContext
     * runs; when true, getContext returns the wrapper even after detach.
     */
    public boolean hasBaseContext;
    /**
     * Volatile, so the unlocked check in generatedComponent sees a manager that another thread
     * built.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    private void initContext() {
        if (this.fragmentContextWrapper == null) {
            // Must run after super.onAttach; otherwise the base context is null, and that null is
            // wrapped and cached.
            this.fragmentContextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // A fragment that was never attached has no base context and a false flag, so null is
        // returned.
        if (super.getContext() == null && !this.hasBaseContext) {
            return null;
        }
        initContext();
        return this.fragmentContextWrapper;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = this.fragmentContextWrapper;
        // Read before initContext, so only a wrapper from an earlier attach is compared; a
        // different activity makes checkState throw.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        inject();
    }

    /** Both onAttach overloads share the flag, so injection runs once. */
    private void inject() {
        if (!this.injected) {
            // Set first, so an injection that throws is not retried on a later attach.
            this.injected = true;
            ((OnboardingSkinFragmentInjector) generatedComponent()).injectBodySkin((BodySkinFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call wraps the inflater anew, apart from the cached wrapper.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
