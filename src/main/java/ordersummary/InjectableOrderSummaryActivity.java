/*
 * Gives the order summary activity its Hilt component and field injection. The constructor
 * registers a context listener. On the first callback, the listener casts the component to
 * OrderSummaryActivityInjector and injects the activity as OrderSummaryActivity. The component
 * manager is created at most once, on the first generatedComponent call.
 */
package ordersummary;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.error.SingleFragmentActivity;
import com.rensafen.tfc.components.home.shop.drop.ordersummary.OrderSummaryActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt base of the order summary activity: builds its component lazily and injects the activity
 * once, when its context becomes available.
 */
public abstract class InjectableOrderSummaryActivity extends SingleFragmentActivity<Fragment> implements GeneratedComponentManager {

    /**
     * The manager is written under componentLock and read without it, so volatile is what lets the
     * unlocked null check see a finished object.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public InjectableOrderSummaryActivity() {
        addOnContextAvailableListener(context -> {
            if (!injected) {
                // Setting the flag first turns any repeat of the context callback into a no-op.
                injected = true;
                ((OrderSummaryActivityInjector) generatedComponent()).injectOrderSummaryActivity((OrderSummaryActivity) this);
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
