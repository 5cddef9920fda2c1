package app.country;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.t0_2;

import app.error.ElasticDismissFragment;
import app.error.MvpView;
import app.error.PresenterContract;

import components.GeneratedComponentManager;

import crypto.CmacBlocks;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;

import fragmentcontext.ContextUtils;

import viewmodel.ViewModelStoreOwnerHelper;

/**
 * Hilt base fragment for country select; it wraps its context so that lookups reach the fragment
 * component.
 */
public abstract class BaseCountrySelectFragment<V extends MvpView<V, P>, P extends PresenterContract<P, V>> extends ElasticDismissFragment<V, P> implements GeneratedComponentManager {

    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public ViewComponentManager$FragmentContextWrapper contextWrapper;

    public boolean hasHiltParent;

    public boolean injected = false;

    public BaseCountrySelectFragment() {
    }

    /**
     * Built only once; the Hilt-parent check is made at the same time.
     */
    private void initContextWrapper() {
        if(this.contextWrapper == null) {
            Context context = super.O6();
            this.contextWrapper = new ViewComponentManager$FragmentContextWrapper(context, this);
            this.hasHiltParent = ContextUtils.hasHiltParentContext(super.O6());
        }

    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking that relies on the volatile componentManager.
        if(componentManager == null) {
            Object lock = this.componentLock;

            synchronized (lock) {
                if(componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return componentManager.generatedComponent();
    }

    @Override
    public final Context O6() {
        // Before attach this returns null unless the parent context was already known to be a Hilt
        // one.
        if(super.O6() == null && !hasHiltParent) {
            return null;
        } else {
            initContextWrapper();
            return this.contextWrapper;
        }
    }

    @Override
    public final void f7(Activity activity) {
        super.f7(activity);
        ViewComponentManager$FragmentContextWrapper contextWrapper = this.contextWrapper;
        // Rejects a second attach to a different activity, which would leave the wrapper tied to
        // the old one.
        CmacBlocks.checkArgument(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        // Both attach paths can run, and the flag keeps injection to one pass.
        if(!injected) {
            injected = true;
            ((CountrySelectFragmentInjector)generatedComponent()).injectFragment((CountrySelectFragment) this);
        }
    }

    @Override
    public final void g7(Context context) {
        super.g7(context);
        this.initContextWrapper();
        if(!injected) {
            injected = true;
            ((CountrySelectFragmentInjector)generatedComponent()).injectFragment((CountrySelectFragment) this);
        }

    }

    @Override
    public final LayoutInflater m7(Bundle bundle) {
        LayoutInflater inflater = super.m7(bundle);
        // Inflated views resolve through the fragment's component.
        Context wrapped = new ViewComponentManager$FragmentContextWrapper(inflater, this);
        LayoutInflater result = LayoutInflater.from(wrapped);
        return result;
    }

    @Override
    public final t0_2.b_2 o4() {
        // Wraps the default ViewModel factory for Hilt view models.
        return ViewModelStoreOwnerHelper.wrapFragmentFactory(this, super.o4());
    }
}
