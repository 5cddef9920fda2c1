/*
 * Injects a PlayerProfileHostBase once its context becomes available, using the host's injected
 * flag so that only the first callback injects.
 */
package app.playerprofile2;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.rensafen.tfc.components.home.challenges.stadium.details.teamscrore.playerprofile.PlayerProfileActivity;

public final class PlayerProfileInjectListener implements OnContextAvailableListener {

    public final PlayerProfileHostBase host;

    public PlayerProfileInjectListener(PlayerProfileHostBase host) {
        this.host = host;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // Checked and set before injecting; the host must be a PlayerProfileActivity, or the cast
        // throws.
        if (!host.injected) {
            host.injected = true;
            ((PlayerProfileInjector) host.generatedComponent()).inject((PlayerProfileActivity) host);
        }
    }

}
