package app.injection.kyc;

import com.rensafen.tfc.components.home.profile.kyc.KycActivity;

/**
 * Fires once the host activity is ready; it injects only if not already injected.
 */
public final class KycInjectListener implements c.b_2 {

    public final KycHostBase host;

    public KycInjectListener(KycHostBase host) {
        this.host = host;
    }

    @Override
    public final void a() {
        // The flag is set before injecting, so repeat callbacks do nothing.
        if (!host.injected) {
            host.injected = true;
            ((KycInjector) host.M3()).inject((KycActivity) host);
        }
    }

}
