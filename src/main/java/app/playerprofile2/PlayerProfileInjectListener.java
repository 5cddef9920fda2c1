package app.playerprofile2;

import com.rensafen.tfc.components.home.challenges.stadium.details.teamscrore.playerprofile.PlayerProfileActivity;

/**
 * Listener the host registers in its constructor; when it fires, it runs the activity's member
 * injection at most once.
 */
public final class PlayerProfileInjectListener implements c.b_2 {

    public final PlayerProfileHostBase host;

    public PlayerProfileInjectListener(PlayerProfileHostBase host) {
        this.host = host;
    }

    @Override
    public final void a() {
        // The flag is set before injecting so a second callback cannot inject the activity twice.
        if (!host.injected) {
            host.injected = true;
            ((PlayerProfileInjector) host.M3()).inject((PlayerProfileActivity) host);
        }
    }

}
