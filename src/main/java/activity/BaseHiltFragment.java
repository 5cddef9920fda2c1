package activity;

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
 * Hilt base fragment that wraps its context so that lookups reach the fragment component.
 */
public abstract class BaseHiltFragment<V extends MvpView<V, P>, P extends PresenterContract<P, V>> extends ElasticDismissFragment<V, P> implements GeneratedComponentManager {

    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public ViewComponentManager$FragmentContextWrapper contextWrapper;

    public boolean hasHiltParent;

    public boolean injected = false;

    public BaseHiltFragment() {
    }

    /**
     * Built only once; hasHiltParent is recorded at the same time as the wrapper.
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
        // Double-checked locking; componentManager must stay volatile for this to be correct.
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
        // Before attach the fragment returns null, the same as an unattached fragment, unless the
        // parent context was already seen to be a Hilt one.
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

        ViewComponentManager$FragmentContextWrapper wrapper = this.contextWrapper;
        // A retained fragment that is attached again to a different activity would keep a wrapper
        // pointing at the old one, so this case is rejected.
        CmacBlocks.checkArgument(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        // f7 and g7 can both run during attach; the flag keeps injection to a single pass.
        if(!injected) {
            injected = true;
            FragmentInjector injector = (FragmentInjector) generatedComponent();
            injector.injectFragment((ActivityFragment) this);
        }
    }

    @Override
    public final void g7(Context context) {
        super.g7(context);
        this.initContextWrapper();
        if(!injected) {
            injected = true;
            FragmentInjector injector = (FragmentInjector) this.generatedComponent();
            injector.injectFragment((ActivityFragment) this);
        }

    }

    @Override
    public final LayoutInflater m7(Bundle bundle) {
        LayoutInflater inflater = super.m7(bundle);
        // Inflated views get a context that can reach the fragment's component.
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
