/*
 * Injection entry point that fills the dependencies of an ArActivity.
 */
package app.ar;

import com.rensafen.tfc.components.home.profile.userprofile.ar.ArActivity;

public interface ArActivityComponent {
    void inject(ArActivity activity);
}
