/*
 * Entry point InjectionCallback calls, through the activity's generated component, to inject
 * PlayerProfileFullActivity.
 */
package app.playerprofile;

import com.rensafen.tfc.components.home.challenges.lineup.selectplayer.playerprofile.PlayerProfileFullActivity;

public interface PlayerProfileInjector {
    void injectPlayerProfile(PlayerProfileFullActivity playerProfileFullActivity);
}
