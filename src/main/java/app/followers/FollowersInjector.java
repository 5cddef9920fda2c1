/*
 * One method through which the component fills a PlayerFollowersActivity's dependencies; the
 * activity instance itself is passed.
 */
package app.followers;

import com.rensafen.tfc.components.home.challenges.lineup.selectplayer.playerprofile.followers.PlayerFollowersActivity;

/**
 * Entry point used to inject the player followers activity.
 */
public interface FollowersInjector {
    void inject(PlayerFollowersActivity activity);
}
