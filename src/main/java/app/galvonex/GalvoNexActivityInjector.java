/*
 * Lets the generated component inject a TriviaGalvoNexActivity; GalvoNexInjectionListener calls it
 * once.
 */
package app.galvonex;

import com.rensafen.tfc.components.home.challenges.stadium.trivia.galvonex.TriviaGalvoNexActivity;

public interface GalvoNexActivityInjector {
    void injectGalvoNexActivity(TriviaGalvoNexActivity activity);
}
