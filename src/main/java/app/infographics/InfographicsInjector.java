package app.infographics;

import com.rensafen.tfc.components.home.challenges.stadium.details.teamscrore.infographics.InfographicsActivity;

/**
 * Implemented by the activity component; one method that takes the activity.
 */
public interface InfographicsInjector {
    /**
     * The activity component implements this; the listener casts the component to it.
     */
    void inject(InfographicsActivity activity);
}
