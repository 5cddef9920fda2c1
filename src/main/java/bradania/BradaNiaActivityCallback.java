/*
 * Injects a BradaNiaHiltActivity once its context becomes available, using the activity's own
 * component and injected flag.
 */
package bradania;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

import com.rensafen.tfc.components.home.shop.talnotor.burn.MainBradaNiaActivity;

public final class BradaNiaActivityCallback implements OnContextAvailableListener {
    public final BradaNiaHiltActivity activity;

    public BradaNiaActivityCallback(BradaNiaHiltActivity activityImpl) {
        this.activity = activityImpl;
    }

    @Override
    public final void onContextAvailable(Context context) {
        BradaNiaHiltActivity activity = this.activity;
        // The flag lives on the activity, so a repeated callback skips injection. The cast
        // requires the activity to be a MainBradaNiaActivity.
        if (!activity.injected) {
            activity.injected = true;
            ((BradaNiaActivityInjector) activity.generatedComponent()).inject((MainBradaNiaActivity) activity);
        }
    }
}
