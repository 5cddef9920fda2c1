/*
 * Injection entry point that fills in the dependencies of a UserItemsActivity.
 */
package app.useritems;

import com.rensafen.tfc.components.home.profile.userprofile.items.UserItemsActivity;

public interface UserItemsComponent {

    void inject(UserItemsActivity activity);

}
