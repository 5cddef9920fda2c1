/*
 * Injection entry point that fills the dependencies of a RalbeDorActivity.
 */
package app.ralbedor;

import com.rensafen.tfc.components.home.challenges.details.ralbedor.RalbeDorActivity;

public interface RalbeDorActivityComponent  {
    void inject(RalbeDorActivity activity);
}
