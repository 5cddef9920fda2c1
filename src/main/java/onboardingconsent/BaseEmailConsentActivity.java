/*
 * Registers a context-available callback in the constructor. On its first run, that callback pulls
 * the injector from the activity's lazily built Hilt component and injects the consent activity.
 * generatedComponent creates the ActivityComponentManager under componentLock on the first call
 * and returns the same manager's component on every later call. Injection and any later lookups
 * therefore share one component.
 */
package onboardingconsent;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.consent.ConsentInjector;
import app.error.SingleFragmentActivity;

import com.rensafen.tfc.components.onboarding.consent.EmailConsentActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt activity base of the e-mail consent screen: builds its component lazily and injects itself
 * once its context is available.
 */
public abstract class BaseEmailConsentActivity extends SingleFragmentActivity<Fragment>
        implements GeneratedComponentManager {

    /**
     * The field is written inside the lock and read outside it, so volatile is needed for the
     * first null check to see a fully built manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public BaseEmailConsentActivity() {
        addOnContextAvailableListener((Context context) -> {
            // Because injected is set before the call, a repeated callback does nothing. The cast
            // to EmailConsentActivity throws if another subclass extends this base.
            if (!injected) {
                injected = true;
                ((ConsentInjector) generatedComponent()).injectEmailConsentActivity((EmailConsentActivity) this);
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
        // Default view model creation goes through Hilt's activity factory, with the superclass
        // factory as its delegate.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
