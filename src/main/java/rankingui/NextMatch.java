/*
 * Base activity that wires dependency injection for RankingActivity. The constructor registers a
 * context-available listener, which calls inject, and inject asks the lazily built activity
 * component to fill in the activity's fields. View models get their factory from
 * DefaultViewModelFactories.
 */
package rankingui;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.rensafen.tfc.ui.components.home.ranking.RankingActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt base of RankingActivity: it creates its injection component lazily and injects once, when
 * the context becomes available.
 */
public abstract class NextMatch extends AppCompatActivity implements GeneratedComponentManager<Object> {

    /**
     * volatile, so a thread that sees the field non-null in the first check, outside the lock,
     * also sees a fully built manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public NextMatch() {
        addOnContextAvailableListener(context -> inject());
    }

    protected void inject() {
        if (!injected) {
            // Set before the injection call, so a repeated context event never injects twice. The
            // cast throws ClassCastException for any subclass other than RankingActivity.
            injected = true;
            ((RankingActivityInjector) generatedComponent()).injectRankingActivity((RankingActivity) this);
        }
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) componentManager = new ActivityComponentManager(this);
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
