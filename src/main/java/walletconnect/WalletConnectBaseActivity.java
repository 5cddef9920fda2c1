/*
 * Gives the wallet connect activity its dependency graph. The first call to generatedComponent
 * builds an ActivityComponentManager under a lock, and the context-available listener set up in
 * the constructor uses that component to inject the activity once. ViewModels fetched through the
 * default factory come from the same graph.
 */
package walletconnect;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.error.SingleFragmentActivity;
import app.walletconnect.WalletConnectInjector;

import com.rensafen.tfc.components.home.profile.walletconnect.WalletConnectActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Base activity of the wallet connect screen: builds its component lazily and injects itself once
 * its context becomes available.
 */
public abstract class WalletConnectBaseActivity extends SingleFragmentActivity<Fragment> implements GeneratedComponentManager<Object> {

    /**
     * Volatile so that the unlocked null check in generatedComponent sees a manager another thread
     * has finished building; the second check, made under the lock, keeps two threads from each
     * creating one.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public WalletConnectBaseActivity() {
        // The cast below needs this to be a WalletConnectActivity; any other subclass fails with
        // ClassCastException when its context arrives.
        addOnContextAvailableListener((Context context) -> {
            if (!injected) {
                injected = true;
                ((WalletConnectInjector) generatedComponent()).injectWalletConnectActivity((WalletConnectActivity) this);
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
