/*
 * Base of the drop details fragment that wires it into Hilt and a drag-to-dismiss sheet. The
 * context getters wrap the host context once, and attach injects the fragment a single time
 * through its lazily built component. The inflater and the view model factory are routed through
 * the same component. The sheet hooks map to the subclass's root, gap and progress views, and
 * onInitViews runs after view state is restored.
 */
package app.views;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import app.drop.details.DropDetailsFragment;
import app.drop.details.DropDetailsPresenter;
import app.drop.details.DropDetailsView;
import app.dropdetails.DropDetailsFragmentInjector;
import app.error.ElasticDismissFragment;

import com.rensafen.tfc.components.customView.ElasticDragDismissFrameLayout;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Hilt base of the drop details screen, a drag-to-dismiss sheet: builds its component lazily,
 * wraps its context and injects itself once, on first attach. The subclass names its root, gap
 * and progress views and sets up its views once the view state is restored.
 */
public abstract class BaseFragment extends ElasticDismissFragment<DropDetailsView, DropDetailsPresenter> implements GeneratedComponentManager {
    /**
     * Built once by initContextWrapper and returned by getContext for the fragment's life.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * volatile, so a thread that sees it non-null outside the lock sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set before injecting, so later onAttach calls skip injection.
     */
    public boolean injected = false;
    /**
     * Holds whether the getContext fix is disabled, which lets getContext return the wrapper even
     * when the fragment has no host context.
     */
    public boolean isHiltContext;

    public abstract View getProgressView();

    public abstract ElasticDragDismissFrameLayout getRootView();

    public abstract View getGapView();

    public abstract void onInitViews();

    @Override
    public View getResizeTargetView() {
        return getGapView();
    }

    @Override
    public ElasticDragDismissFrameLayout getDismissLayout() {
        return getRootView();
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Runs after restoration, so the subclass sets up its views over already restored state.
        onInitViews();
    }

    @Override
    public void setLoading(boolean isLoading) {
        getProgressView().setVisibility(isLoading ? View.VISIBLE : View.GONE);
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the lock is taken only while the manager is still null, so only
        // one manager is created even with concurrent calls.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    private void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper =
                    (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            isHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Before attach, and after detach unless the fix is disabled, there is no context to wrap,
        // so null is returned.
        if (super.getContext() == null && !isHiltContext) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapperContext = contextWrapper;
        // A wrapper built for one activity must not be reused with another, so attaching to a
        // different activity fails this check.
        Preconditions.checkState(wrapperContext == null
                        || FragmentComponentManager.findActivity(wrapperContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initContextWrapper();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    private void inject() {
        if (!injected) {
            injected = true;
            ((DropDetailsFragmentInjector) generatedComponent()).injectDropDetailsFragment((DropDetailsFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a context wrapped with this fragment, so views inflated here resolve
        // through its component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // View models obtained from this fragment go through Hilt's factory, with the platform
        // default as fallback.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
