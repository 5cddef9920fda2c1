/*
 * Component-facing entry point used to inject the trivia single-image activity at context
 * availability.
 */
package app.trivia.singleoption;

import com.rensafen.tfc.components.home.challenges.stadium.trivia.single.images.TriviaSingleImageActivity;

public interface TriviaSingleImageInjector {
    void injectTriviaSingleImage(TriviaSingleImageActivity triviaSingleImageActivity);
}
