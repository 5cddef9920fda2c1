/*
 * Single-method contract that RankingUserActivityListener casts the activity component to, so it
 * can inject a RankingUserActivity.
 */
package app.ranking;

import com.rensafen.tfc.components.home.challenges.stadium.details.rank.user.RankingUserActivity;

public interface RankingUserActivityInjector {
    void injectRankingUserActivity(RankingUserActivity activity);
}
