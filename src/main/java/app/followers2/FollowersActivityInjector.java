/*
 * Lets the generated component inject a FollowersActivity; FollowersInjectionListener calls it
 * once.
 */
package app.followers2;

import com.rensafen.tfc.components.home.profile.userprofile.followers.FollowersActivity;

public interface FollowersActivityInjector {
    void injectActivity(FollowersActivity activity);
}
