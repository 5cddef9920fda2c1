/*
 * Listener that injects its HiltActivityBase once the activity's context becomes available. It
 * sets the activity's public injected flag first, so any later callback skips injection.
 */
package app.ranking;

import com.rensafen.tfc.components.home.challenges.stadium.details.rank.user.RankingUserActivity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class RankingUserActivityListener implements OnContextAvailableListener {
    public final HiltActivityBase activity;

    public RankingUserActivityListener(HiltActivityBase activityBase) {
        this.activity = activityBase;
    }

    @Override
    public final void onContextAvailable(Context context) {
        HiltActivityBase activityBase = this.activity;
        if (!activityBase.injected) {
            // The cast to RankingUserActivity throws if the activity is any other HiltActivityBase
            // subclass.
            activityBase.injected = true;
            ((RankingUserActivityInjector) activityBase.generatedComponent()).injectRankingUserActivity((RankingUserActivity) this.activity);
        }
    }
}
