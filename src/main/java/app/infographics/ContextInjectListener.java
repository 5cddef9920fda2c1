/*
 * Injects the infographics activity the first time its context becomes available. The activity
 * registers this listener in its constructor. The listener sets the host's injected flag, then
 * asks the host's lazily built component to inject it.
 */
package app.infographics;

import com.rensafen.tfc.components.home.challenges.stadium.details.teamscrore.infographics.InfographicsActivity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/** Injection listener for the activity; early-return-if-already-injected guard. */
public final class ContextInjectListener implements OnContextAvailableListener {

    public final InfographicsHiltBase host;

    public ContextInjectListener(InfographicsHiltBase host) {
        this.host = host;
    }

    @Override
    public final void onContextAvailable(Context context) {
        if (host.injected) return;
        host.injected = true;
        ((InfographicsInjector) host.generatedComponent()).inject((InfographicsActivity) host);
    }
}
