/*
 * Implemented by the component that fills the intro video activity's injected fields.
 */
package app.introvideo;

import com.rensafen.tfc.components.onboarding.introvideo.IntroVideoActivity;

/**
 * Injects the fields of the intro video activity.
 */
public interface IntroVideoInjector {
    void injectIntroVideoActivity(IntroVideoActivity activity);
}
