package app.trivia5;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.trivia.launcher.BaseTriviaScreen;
import app.trivia.launcher.TriviaView;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;

/**
 * Routes context, inflater and view-model factory through the fragment component.
 */
public abstract class TriviaFitBattleMvpFragment<V extends TriviaView<V, P>, P> extends BaseTriviaScreen<V, P> implements pq.b_2 {
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public ViewComponentManager$FragmentContextWrapper contextWrapper;
    public boolean hasParentComponent;
    public boolean injected = false;

    /**
     * Created once; hasParentComponent is captured from the same raw context.
     */
    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            Context superContext = super.getContext();
            contextWrapper = new ViewComponentManager$FragmentContextWrapper(superContext, this);
            hasParentComponent = lq.a_2.a(super.getContext());
        }
    }

    @Override
    public final Object M3() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return componentManager.M3();
    }

    @Override
    public final Context getContext() {
        // Returns null before attach unless a parent component was found earlier.
        if (super.getContext() == null && !hasParentComponent) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final void onAttach(Activity activity) {
        L0 = true;
        ViewComponentManager$FragmentContextWrapper wrapper = this.contextWrapper;
        // A reattach must target the same activity as the existing wrapper, or the check fails.
        boolean condition = wrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper) == activity;
        av.m_2.F(condition, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // The flag stops the second onAttach overload from injecting again.
        if (!injected) {
            injected = true;
            TriviaFragmentInjection component = (TriviaFragmentInjection) M3();
            TriviaFitBattleFragment fragment = (TriviaFitBattleFragment) this;
            component.injectFragment(fragment);
        }
    }

    @Override
    public final void onAttach(Context context) {
        // Super first, so the raw context exists when the wrapper is built.
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            TriviaFragmentInjection component = (TriviaFragmentInjection) M3();
            TriviaFitBattleFragment fragment = (TriviaFitBattleFragment) this;
            component.injectFragment(fragment);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // A fresh wrapper per inflater lets inflated views reach the component.
        return LayoutInflater.from(new ViewComponentManager$FragmentContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return nq.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }
}
