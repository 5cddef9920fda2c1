/*
 * Adds Hilt fragment injection to an elastic dismiss presenter fragment. A lazily built
 * FragmentComponentManager supplies the component, and both attach overrides, f7 and g7, build a
 * context wrapper and then inject through ComponentInjector. O6 hands out that wrapper, and m7
 * wraps the inflater the same way. The injected flag is shared by both attach paths, so whichever
 * runs first is the only one that injects.
 */
package app.stadium.details;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.error.ElasticDismissFragment;
import app.error.MvpView;
import app.error.PresenterContract;
import app.util2.CmacBlocks;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;
import lq.ContextUtils;
import nq.ViewModelStoreOwnerHelper;
import pq.GeneratedComponentManager;

public abstract class InjectedPresenterFragment<V extends MvpView<V, P>, P extends PresenterContract<P, V>> extends ElasticDismissFragment<V, P> implements GeneratedComponentManager {

    public ViewComponentManager$FragmentContextWrapper contextWrapper;
    public boolean hasContextBase;

    /**
     * volatile so that the unlocked null check in M3 sees a manager that another thread finished
     * building.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object lock = new Object();
    public boolean injected = false;

    @Override
    public final Object M3() {
        // Lazily created with double-checked locking
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.M3();
    }

    @Override
    public final Context O6() {
        // Returns null only when the superclass has no context and no base was recorded. Otherwise
        // the wrapper is built if needed and returned.
        if (super.O6() == null && !hasContextBase) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final void f7(Activity activity) {
        this.L0 = true;
        ViewComponentManager$FragmentContextWrapper context = this.contextWrapper;
        // The check passes when no wrapper exists yet or the existing wrapper resolves to this
        // same activity. Attaching again to a different activity fails with this message.
        CmacBlocks.checkStateFormatted(context == null || FragmentComponentManager.b(context) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((ComponentInjector) M3()).injectFragment((MainStadiumDetailsFragment) this);
        }
    }

    @Override
    public final void g7(Context context) {
        super.g7(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((ComponentInjector) M3()).injectFragment((MainStadiumDetailsFragment) this);
        }
    }

    @Override
    public final LayoutInflater m7(Bundle bundle) {
        LayoutInflater inflater = super.m7(bundle);
        // Unlike the cached contextWrapper, a fresh wrapper is made around the inflater on every
        // call.
        return LayoutInflater.from(new ViewComponentManager$FragmentContextWrapper(inflater, this));
    }

    private void ensureContextWrapper() {
        // Built only once, so later calls keep the first wrapper even if the superclass context
        // changes.
        if (this.contextWrapper == null) {
            Context context = super.O6();
            this.contextWrapper = new ViewComponentManager$FragmentContextWrapper(context, this);
            this.hasContextBase = ContextUtils.a(super.O6());
        }
    }

    @Override
    public final androidx.lifecycle.t0_2.b_2 o4() {
        return ViewModelStoreOwnerHelper.b(this, super.o4());
    }


}
