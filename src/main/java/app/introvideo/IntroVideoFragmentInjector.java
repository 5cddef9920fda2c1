/*
 * Implemented by the component that fills the intro video fragment's injected fields.
 */
package app.introvideo;

import introvideo.IntroVideoFragment;

/**
 * Injects the fields of the intro video fragment.
 */
public interface IntroVideoFragmentInjector {
    void injectIntroVideoFragment(IntroVideoFragment fragment);
}
