/*
 * Listener that injects a UserItemsActivity the first time its context becomes available, through
 * the activity's component.
 */
package app.useritems;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.rensafen.tfc.components.home.profile.userprofile.items.UserItemsActivity;

public final class UserItemsActivityInjector implements OnContextAvailableListener {

    public final UserItemsBaseActivity activity;

    public UserItemsActivityInjector(
            UserItemsBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // Checks and sets the activity's injected flag first, so repeated context callbacks inject
        // only once.
        if (!activity.injected) {
            activity.injected = true;
            ((UserItemsComponent) activity.generatedComponent()).inject((UserItemsActivity) activity);
        }
    }
}
