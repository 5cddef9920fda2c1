/*
 * Adds field injection to an MVP fragment and injects it through WebViewFragmentInjector as a
 * WebViewFragment. The first attach wraps the base context in a FragmentContextWrapper and obtains
 * the fragment component from a FragmentComponentManager created on demand under a lock. From then
 * on getContext returns that wrapper, the layout inflater is rebuilt on a wrapped context, and
 * view models come from the injection-aware factory.
 */
package app.injection.webview;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import app.error.BaseMvpFragment;
import app.error.MvpView;
import app.error.PresenterContract;

public abstract class WebViewFragmentBase<V extends MvpView<V, P>, P extends PresenterContract<P, V>>
                        extends BaseMvpFragment<V, P>
                        implements GeneratedComponentManager {

    /**
     * Set once by injectIfNeeded from the first non-null base context and reused for every later
     * call.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * When true, getContext keeps answering with the wrapper even after the fragment detaches and
     * super.getContext() becomes null.
     */
    public boolean contextCreated;
    public boolean injected = false;

    private void injectIfNeeded() {
        // Guarded so the wrapper is built once; it relies on super.onAttach having already set the
        // base context.
        if (contextWrapper == null) {
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextCreated = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Checked both outside and inside the lock, so only the first caller pays for
        // synchronization and one manager exists.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // With no wrapper yet and no base context, null is returned instead of building a wrapper
        // around null.
        if (super.getContext() == null && !contextCreated) {
            return null;
        }
        injectIfNeeded();
        //retornamos el contextWrapper
        return contextWrapper;
    }


    /**
     * Fails the state check if a wrapper exists for a different activity.
     */
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        // No wrapper means a first attach; otherwise the wrapper's activity must be this same
        // activity.
        boolean activityIsEqual = (contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity);
        Preconditions.checkState(activityIsEqual,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained."
        );
        injectIfNeeded();
        // Shared flag with the Context overload prevents a second injection.
        if(!injected) {
            injected = true;
            ((WebViewFragmentInjector) generatedComponent())
                    .injectFragment((WebViewFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // No activity check in this overload; it only builds the wrapper and injects if that has
        // not happened yet.
        injectIfNeeded();
        if (!injected) {
            injected = true;
            ((WebViewFragmentInjector) generatedComponent())
                    .injectFragment((WebViewFragment) this);
        }
    }



    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Views inflated here get a context tied to this fragment rather than the host activity.
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        //se envuelve el inflater en un FragmentContextWrapper
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed as the delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

}
