package app.trivia.scale;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.trivia.launcher.BaseTriviaScreen;
import app.trivia.launcher.TriviaView;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;

/**
 * Fragment base that wraps its context for Hilt and injects itself on first attach.
 */
public abstract class TriviaScaleFragmentBase<V extends TriviaView<V, P>, P> extends BaseTriviaScreen<V, P> implements pq.b_2 {

    public ViewComponentManager$FragmentContextWrapper contextWrapper;

    public boolean hasHiltContext;

    public volatile FragmentComponentManager fragmentComponentManager;

    public final Object componentLock = new Object();

    @Override
    public final Object M3() {
        if (fragmentComponentManager == null) {
            synchronized (componentLock) {
                if (fragmentComponentManager == null) {
                    fragmentComponentManager = new FragmentComponentManager(this);
                }
            }
        }

        return fragmentComponentManager.M3();
    }

    /**
     * Builds the wrapper only once, from the first base context seen. Later calls keep that
     * wrapper even if the base context changes.
     */
    private void ensureContext() {
        if (contextWrapper == null) {
            contextWrapper = new ViewComponentManager$FragmentContextWrapper(super.getContext(), this);
            hasHiltContext = lq.a_2.a(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // When detached and no Hilt context was recorded, this returns null like a plain fragment
        // instead of wrapping a null context.
        if (super.getContext() == null && !hasHiltContext) {
            return null;
        }

        ensureContext();
        return contextWrapper;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        // Fails when the fragment is attached again to a different activity, because the cached
        // wrapper would still point at the old one.
        av.m_2.F(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");

        // The wrapper must exist before injection, so injected members resolve against it.
        ensureContext();
        // Both onAttach overloads may run for one attach. The flag keeps injection to a single
        // time.
        if (!injected) {
            injected = true;
            ((TriviaScaleFragmentComponent) M3()).inject((TriviaScaleFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

        // Same order as the Activity overload, without the reattach check.
        ensureContext();
        if (!injected) {
            injected = true;
            ((TriviaScaleFragmentComponent) M3()).inject((TriviaScaleFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Wraps every inflater so views inflated by this fragment get the fragment-scoped context.
        return LayoutInflater.from(new ViewComponentManager$FragmentContextWrapper(inflater, this));
    }

    public boolean injected = false;

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return nq.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }
}
