/*
 * Declares the hook a generated component exposes for injecting UserProfileActivity.
 */
package app.userprofile;

import com.rensafen.tfc.components.home.profile.userprofile.UserProfileActivity;

public interface UserProfileInjection {
    void injectActivity(UserProfileActivity activity);
}
