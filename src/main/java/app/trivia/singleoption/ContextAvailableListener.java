package app.trivia.singleoption;

import com.rensafen.tfc.components.home.challenges.stadium.trivia.single.images.TriviaSingleImageActivity;

import c.b_2;

/**
 * Runs injection for the activity once a context becomes available, before any injected field is
 * read.
 */
public final class ContextAvailableListener implements b_2 {
    public final HiltBaseFragment fragment;

    public ContextAvailableListener(HiltBaseFragment hiltBaseFragment) {
        this.fragment = hiltBaseFragment;
    }

    @Override // c.b_2
    public final void a() {
        HiltBaseFragment hiltBaseFragment = this.fragment;
        // Guards against injecting twice if the callback fires again.
        if (hiltBaseFragment.injected) {
            return;
        }
        hiltBaseFragment.injected = true;
        ((TriviaSingleImageInjector) hiltBaseFragment.M3()).injectTriviaSingleImage((TriviaSingleImageActivity) this.fragment);
    }
}
