/*
 * Context-available listener created in HiltUserProfileFragment's constructor. It injects the
 * target via the target's generated component, cast to UserProfileInjection, and the target's
 * injected flag limits this to one run.
 */
package app.userprofile;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.rensafen.tfc.components.home.profile.userprofile.UserProfileActivity;

public final class UserProfileInjector implements OnContextAvailableListener {
    public final HiltUserProfileFragment target;

    public UserProfileInjector(HiltUserProfileFragment fragment) {
        this.target = fragment;
    }

    // Injects the activity once, on the first callback.
    @Override
    public final void onContextAvailable(Context context) {
        HiltUserProfileFragment fragment = this.target;
        if (!fragment.injected) {
            fragment.injected = true;
            UserProfileInjection injection = (UserProfileInjection) fragment.generatedComponent();
            // Throws ClassCastException unless the concrete subclass is a UserProfileActivity.
            UserProfileActivity activity = (UserProfileActivity) fragment;
            injection.injectActivity(activity);
        }
    }
}
