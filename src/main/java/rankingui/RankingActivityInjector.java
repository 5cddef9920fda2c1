/*
 * Declares the one method through which the activity component fills a RankingActivity's injected
 * fields.
 */
package rankingui;

import com.rensafen.tfc.ui.components.home.ranking.RankingActivity;

/**
 * Cast target in NextMatch.inject; the activity component implements it.
 */
public interface RankingActivityInjector {
    void injectRankingActivity(RankingActivity activity);
}
