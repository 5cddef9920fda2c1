package app.trivia6;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.t0_2;

import app.trivia.launcher.BaseTriviaScreen;
import app.trivia.launcher.TriviaView;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;
import pq.GeneratedComponentManager;

/**
 * Base for the trivia prediction fragment that wraps its context so views and injection resolve
 * through the fragment's component.
 */
public abstract class TriviaInjectableFragmentBase<V extends TriviaView<V, P>, P> extends BaseTriviaScreen<V, P> implements GeneratedComponentManager {
    /**
     * Volatile so the double-checked creation in M3 publishes a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public ViewComponentManager$FragmentContextWrapper contextWrapper;
    public boolean hasHiltParent;
    public boolean injected = false;

    /**
     * Builds the wrapper only once; the parent check is taken from the same base context at that
     * moment.
     */
    private void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = new ViewComponentManager$FragmentContextWrapper(super.O6(), this);
            this.hasHiltParent = lq.a_2.a(super.O6());
        }
    }

    @Override // pq.GeneratedComponentManager
    public final Object M3() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.M3();
    }

    @Override
    public final Context O6() {
        // With no base context and no parent flag there is nothing to wrap, so null is returned.
        if (super.O6() == null && !this.hasHiltParent) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final void f7(Activity activity) {
        // Fails through the check below when a retained fragment reattaches to a different
        // activity than its wrapper was built for.
        boolean sameActivity = true;
        this.L0 = true;
        ViewComponentManager$FragmentContextWrapper viewComponentManager$FragmentContextWrapper = this.contextWrapper;
        if (viewComponentManager$FragmentContextWrapper != null && FragmentComponentManager.b(viewComponentManager$FragmentContextWrapper) != activity) {
            sameActivity = false;
        }
        av.m_2.F(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        // The injected flag keeps both attach paths from injecting twice.
        if (!this.injected) {
            this.injected = true;
            ((TriviaFragmentInjector) M3()).injectFragment((TriviaPredictionFragment) this);
        }
    }

    @Override
    public final void g7(Context context) {
        super.g7(context);
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((TriviaFragmentInjector) M3()).injectFragment((TriviaPredictionFragment) this);
        }
    }

    @Override
    public final LayoutInflater m7(Bundle bundle) {
        LayoutInflater inflater = super.m7(bundle);
        // Inflated views get a context tied to this fragment so they can look up its component.
        return LayoutInflater.from(new ViewComponentManager$FragmentContextWrapper(inflater, this));
    }

    @Override
    public final t0_2.b_2 o4() {
        return nq.a_2.b(this, super.o4());
    }
}
