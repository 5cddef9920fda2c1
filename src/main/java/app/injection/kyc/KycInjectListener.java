/*
 * Injects a KycHostBase once its context is available, using the host's own injected flag so a
 * repeated callback does nothing.
 */
package app.injection.kyc;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.rensafen.tfc.components.home.profile.kyc.KycActivity;

public final class KycInjectListener implements OnContextAvailableListener {

    public final KycHostBase host;

    public KycInjectListener(KycHostBase host) {
        this.host = host;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // The host must be a KycActivity, or the cast throws.
        if (!host.injected) {
            host.injected = true;
            ((KycInjector) host.generatedComponent()).inject((KycActivity) host);
        }
    }

}
