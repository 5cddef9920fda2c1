/*
 * Runs when the host's context becomes available and injects the host through its generated
 * component, at most once per host.
 */
package app.followers2;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.rensafen.tfc.components.home.profile.userprofile.followers.FollowersActivity;

public final class FollowersInjectionListener implements OnContextAvailableListener {
    public final FollowersHiltFragment host;

    public FollowersInjectionListener(FollowersHiltFragment host) {
        this.host = host;
    }

    @Override
    public final void onContextAvailable(Context context) {
        FollowersHiltFragment host = this.host;
        // The flag is set before injecting, so a repeated callback does nothing. The cast requires
        // the host to actually be a FollowersActivity.
        if (!host.injected) {
            host.injected = true;
            ((FollowersActivityInjector) host.generatedComponent()).injectActivity((FollowersActivity) host);
        }
    }
}
