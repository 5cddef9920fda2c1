/*
 * Injects a redeem activity the first time its context becomes available, through the activity's
 * own component.
 */
package app.redeem2;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.rensafen.tfc.components.home.redeem.RedeemActivity;

public final class RedeemActivityInjectListener implements OnContextAvailableListener{

    public final InjectableRedeemActivity activity;

    public RedeemActivityInjectListener(InjectableRedeemActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // The shared flag blocks a repeat injection on a later callback; the cast needs the
        // activity to be a RedeemActivity.
        if (!activity.injected) {
            activity.injected = true;
            ((RedeemActivityInjector)activity.generatedComponent()).injectRedeemActivity((RedeemActivity) activity);
        }
    }

}
