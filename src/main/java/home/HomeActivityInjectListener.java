/*
 * Performs the home activity's one-time injection: it casts the activity's component to
 * HomePresenterInjector and the activity to HomeActivity.
 */
package home;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.home.presenter.HomePresenterInjector;

import com.rensafen.tfc.components.home.HomeActivity;

/**
 * Injects the home activity when its context becomes available.
 */
public final class HomeActivityInjectListener implements OnContextAvailableListener {

    /**
     * The activity must be a HomeActivity, or the cast in onContextAvailable fails.
     */
    public final HomeActivityBase activity;

    public HomeActivityInjectListener(HomeActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // Checks and sets the activity's flag, so a repeated callback never injects twice.
        if (!activity.injected) {
            // Set before injecting, so a repeated callback never injects twice.
            activity.injected = true;
            ((HomePresenterInjector) activity.generatedComponent()).injectHomeActivity((HomeActivity) activity);
        }
    }
}
