package app.ui.trivia;

import com.rensafen.tfc.components.home.challenges.stadium.trivia.multiple.images.TriviaMultipleImageActivity;

import contextaware.ContextReadyListener;

/**
 * Injects the activity when its context becomes ready, which happens before onCreate returns; the
 * flag keeps this to a single injection.
 */
public final class TriviaImageInjectorCallback implements ContextReadyListener {

    public final HiltTriviaActivity target;

    public TriviaImageInjectorCallback(HiltTriviaActivity hiltTriviaActivity) {
        this.target = hiltTriviaActivity;
    }

    @Override
    public final void onContextReady() {
        HiltTriviaActivity activity = this.target;
        if (!activity.injected) {
            activity.injected = true;
            ((TriviaImageInjector) activity.generatedComponent()).inject((TriviaMultipleImageActivity) activity);
        }
    }

}
