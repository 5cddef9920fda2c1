/*
 * Context-available callback that injects its OnBoardingHiltActivity the first time it fires. It
 * uses the activity's own injected flag, so repeat callbacks do nothing.
 */
package app.onboarding;

import com.rensafen.tfc.components.onboarding.skin.OnBoardingSkinActivity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class OnBoardingSkinListener implements OnContextAvailableListener {
    public final OnBoardingHiltActivity activity;
    public OnBoardingSkinListener(OnBoardingHiltActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onContextAvailable(Context context) {
        if (!activity.injected) {
            // The activity must actually be an OnBoardingSkinActivity; otherwise the cast below
            // throws.
            activity.injected = true;
            ((OnBoardingSkinInjector) activity.generatedComponent()).injectOnBoardingSkin((OnBoardingSkinActivity) activity);
        }
    }
}
