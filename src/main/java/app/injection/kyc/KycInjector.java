/*
 * Injects dependencies into a KycActivity for KycInjectListener.
 */
package app.injection.kyc;

import com.rensafen.tfc.components.home.profile.kyc.KycActivity;

public interface KycInjector {
    void inject (KycActivity kycActivity);
}
