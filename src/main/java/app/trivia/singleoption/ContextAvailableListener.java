/*
 * Injects a HiltBaseFragment once its context becomes available. The first callback sets injected
 * and casts the component to TriviaSingleImageInjector. Any later callback returns early.
 */
package app.trivia.singleoption;

import com.rensafen.tfc.components.home.challenges.stadium.trivia.single.images.TriviaSingleImageActivity;


public final class ContextAvailableListener implements androidx.activity.contextaware.OnContextAvailableListener {
    public final HiltBaseFragment fragment;

    public ContextAvailableListener(HiltBaseFragment hiltBaseFragment) {
        this.fragment = hiltBaseFragment;
    }

    @Override
    public final void onContextAvailable(android.content.Context context) {
        HiltBaseFragment hiltBaseFragment = this.fragment;
        if (hiltBaseFragment.injected) {
            return;
        }
        // The flag is set first. The cast that follows needs the instance to be a
        // TriviaSingleImageActivity.
        hiltBaseFragment.injected = true;
        ((TriviaSingleImageInjector) hiltBaseFragment.generatedComponent()).injectTriviaSingleImage((TriviaSingleImageActivity) this.fragment);
    }
}
