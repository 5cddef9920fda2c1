/*
 * Runs member injection for a BaseHiltActivity once its context becomes available. It takes the
 * ActivityInjector from the host's generated component and passes the host to it as an
 * ActivityActivity.
 */
package activity;

import com.rensafen.tfc.components.home.challenges.activity.ActivityActivity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class ActivityReadyCallback implements OnContextAvailableListener {

    public final BaseHiltActivity host;

    public ActivityReadyCallback(BaseHiltActivity host) {
        this.host = host;
    }

    @Override
    public final void onContextAvailable(Context context) {
        BaseHiltActivity host = this.host;
        // Setting injected first means a repeated context callback skips injection.
        if(!host.injected) {
            host.injected = true;
            ActivityInjector injector = (ActivityInjector) host.generatedComponent();
            injector.injectActivity((ActivityActivity) host);
        }

    }
}
