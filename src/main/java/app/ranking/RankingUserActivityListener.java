package app.ranking;

import com.rensafen.tfc.components.home.challenges.stadium.details.rank.user.RankingUserActivity;

import contextaware.ContextAvailableListener;

/**
 * Registered by HiltActivityBase's constructor, so injection runs once a context is available,
 * before the activity uses its injected fields.
 */
public final class RankingUserActivityListener implements ContextAvailableListener {
    public final HiltActivityBase activity;

    public RankingUserActivityListener(HiltActivityBase activityBase) {
        this.activity = activityBase;
    }

    @Override
    public final void inject() {
        HiltActivityBase activityBase = this.activity;
        // The injected flag keeps injection to a single run even if the listener fires again.
        if (!activityBase.injected) {
            activityBase.injected = true;
            ((RankingUserActivityInjector) activityBase.generatedComponent()).injectRankingUserActivity((RankingUserActivity) this.activity);
        }
    }
}
