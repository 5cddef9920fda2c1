/*
 * Injects a HiltMvpActivity once its context becomes available. It shares the activity's injected
 * flag, so a repeated callback does nothing. It casts the activity's component to ZennoDexInjector
 * and casts the activity to ZennoDexActivity, so it works only for that activity type.
 */
package app.zennodex;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.rensafen.tfc.components.home.challenges.zennodex.ZennoDexActivity;

public final class ContextAvailableListener implements OnContextAvailableListener {
    public final HiltMvpActivity activity;

    public ContextAvailableListener(HiltMvpActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        HiltMvpActivity owner = ContextAvailableListener.this.activity;
        // Checking and setting the activity's own flag keeps injection to one run, even if the
        // listener fires again.
        if(!owner.injected) {
            owner.injected = true;
            ((ZennoDexInjector) owner.generatedComponent()).inject((ZennoDexActivity) owner);
        }
    }
}
