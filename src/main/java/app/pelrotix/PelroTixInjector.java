/*
 * Declares the single injection call that the activity's component is cast to.
 */
package app.pelrotix;

import com.rensafen.tfc.components.home.redeem.pelrotix.PelroTixActivity;

public interface PelroTixInjector {
    void injectPelroTixActivity(PelroTixActivity pelroTixActivity);
}
