package app.trivia.singleoption;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.trivia.launcher.BaseTriviaScreen;
import app.trivia.launcher.TriviaView;

import av.m_2;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

/**
 * Trivia fragment base with the same Hilt setup as the other fragment bases: a lazily created
 * component, a one-time inject flag and a wrapped context.
 */
public abstract class PresenterFragment<V extends TriviaView<V, P>, P> extends BaseTriviaScreen<V, P> implements pq.b_2 {
    public volatile FragmentComponentManager componentManager;
    public boolean hasHiltContext;
    public boolean injected = false;
    public final Object componentLock = new Object();
    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    private void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            this.hasHiltContext = lq.a_2.a(super.getContext());
        }
    }

    @Override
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

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Null only when detached and no context was ever captured.
        if (super.getContext() == null && !this.hasHiltContext) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        // Marks the lifecycle call as done without delegating to super.
        this.mCalled = true;
        ViewComponentManager.FragmentContextWrapper wrapper = this.contextWrapper;
        // Rejects a reattach to a different activity; the cached wrapper would keep the old one.
        m_2.F(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((PresenterFragmentInjector) M3()).injectFragment((TriviaSingleOptionFragment) this);
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // Both attach overloads may fire; injection must happen once.
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((PresenterFragmentInjector) M3()).injectFragment((TriviaSingleOptionFragment) this);
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Wraps the inflater so inflated views get the Hilt fragment context.
        return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }

    @Override // androidx.lifecycle.HasDefaultViewModelProviderFactory
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return nq.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }
}
