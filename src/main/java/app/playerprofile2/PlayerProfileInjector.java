/*
 * Injects dependencies into a PlayerProfileActivity for PlayerProfileInjectListener.
 */
package app.playerprofile2;

import com.rensafen.tfc.components.home.challenges.stadium.details.teamscrore.playerprofile.PlayerProfileActivity;

public interface PlayerProfileInjector {

    void inject (PlayerProfileActivity playerProfileActivity);

}
