/*
 * Wires injection into the player followers activity. The constructor's anonymous listener waits
 * for the context, then casts the lazily created activity component to FollowersInjector and
 * injects this activity as PlayerFollowersActivity. generatedComponent builds the
 * ActivityComponentManager at most once. The view-model factory wrapper uses that same manager, so
 * injection and view models draw from one component.
 */
package followers;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.error.BaseActivity;
import app.followers.FollowersInjector;
import com.rensafen.tfc.components.home.challenges.lineup.selectplayer.playerprofile.followers.PlayerFollowersActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Base of the player followers activity: builds its component lazily and injects the activity once
 * its context is available.
 */
public abstract class FollowersActivityBase extends BaseActivity<Fragment> implements GeneratedComponentManager<Object> {
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Set before injecting, so a repeated context callback skips the inject call.
     */
    private boolean injected = false;

    public FollowersActivityBase() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                if (!injected) {
                    injected = true;
                    ((FollowersInjector) generatedComponent()).inject((PlayerFollowersActivity) FollowersActivityBase.this);
                }
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            // Checked again under the lock, because another thread may have created the manager in
            // the meantime.
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        // The volatile field is non-null from this point on.
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
