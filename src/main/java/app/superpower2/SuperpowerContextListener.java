/*
 * Injects the superpower selection activity once its context is available, casting its component
 * to SuperpowerInjector and the activity to SelectSuperpowerActivity.
 */
package app.superpower2;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.rensafen.tfc.components.home.challenges.lineup.selectsuperpower.SelectSuperpowerActivity;

public final class SuperpowerContextListener implements OnContextAvailableListener {
    public final SuperpowerActivityBase activity;
    @Override
    public final void onContextAvailable(Context context) {
        SuperpowerActivityBase activity = this.activity;
        if (!activity.injected) {
            // The flag is set first, so further context callbacks leave the already injected
            // activity alone.
            activity.injected = true;
            ((SuperpowerInjector) activity.generatedComponent()).inject((SelectSuperpowerActivity) activity);
        }
    }

    public SuperpowerContextListener(SuperpowerActivityBase activity) {
        this.activity = activity;
    }
}
