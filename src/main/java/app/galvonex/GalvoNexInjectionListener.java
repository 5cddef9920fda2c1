/*
 * Context-available callback that injects its host through the generated component the first time
 * it fires.
 */
package app.galvonex;

import com.rensafen.tfc.components.home.challenges.stadium.trivia.galvonex.TriviaGalvoNexActivity;

public final class GalvoNexInjectionListener implements androidx.activity.contextaware.OnContextAvailableListener {
    public final GalvoNexHiltFragment host;

    public GalvoNexInjectionListener(GalvoNexHiltFragment host) {
        this.host = host;
    }

    @Override
    public final void onContextAvailable(android.content.Context context) {
        GalvoNexHiltFragment host = this.host;
        // Marking injected before the call makes repeat callbacks do nothing. The cast fails
        // unless the host is a TriviaGalvoNexActivity.
        if (!host.injected) {
            host.injected = true;
            ((GalvoNexActivityInjector) host.generatedComponent()).injectGalvoNexActivity((TriviaGalvoNexActivity) host);
        }
    }
}
