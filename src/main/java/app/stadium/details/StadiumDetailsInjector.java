/*
 * Declares the injection call ActivityReadyListener makes on the activity's generated component.
 */
package app.stadium.details;

import com.rensafen.tfc.components.home.challenges.stadium.details.MainStadiumDetailsActivity;

public interface StadiumDetailsInjector {
        void injectActivity(MainStadiumDetailsActivity stadium);
}
