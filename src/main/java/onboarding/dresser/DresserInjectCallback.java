/*
 * Listener that injects a DresserHiltActivity into its component the first time a context becomes
 * available.
 */
package onboarding.dresser;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.rensafen.tfc.components.onboarding.dresser.DresserActivity;

public final class DresserInjectCallback implements OnContextAvailableListener {
    public final DresserHiltActivity activity;

    public DresserInjectCallback(DresserHiltActivity dresserHiltActivity) {
        this.activity = dresserHiltActivity;
    }

    @Override // OnContextAvailableListener
    public final void onContextAvailable(Context context) {
        DresserHiltActivity dresserHiltActivity = this.activity;
        // The public injected flag stops a second injection if the callback fires again; the cast
        // requires the activity to be a DresserActivity.
        if (!dresserHiltActivity.injected) {
            dresserHiltActivity.injected = true;
            ((DresserInjector) dresserHiltActivity.generatedComponent()).inject((DresserActivity) dresserHiltActivity);
        }
    }
}
