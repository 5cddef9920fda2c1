/*
 * Runs the one-time injection of a BurnerHiltActivity when its context becomes available.
 */
package bradania;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

import com.rensafen.tfc.components.home.shop.talnotor.burn.BurnerActivity;

public final class BurnerActivityCallback implements OnContextAvailableListener {
    public final BurnerHiltActivity activity;

    public BurnerActivityCallback(BurnerHiltActivity activityImpl) {
        this.activity = activityImpl;
    }

    @Override
    public final void onContextAvailable(Context context) {
        BurnerHiltActivity activity = this.activity;
        // Checking and then setting the activity's injected flag keeps repeat callbacks from
        // injecting twice. The cast requires a BurnerActivity.
        if (!activity.injected) {
            activity.injected = true;
            ((BurnerActivityInjector) activity.generatedComponent()).inject((BurnerActivity) activity);
        }
    }
}
