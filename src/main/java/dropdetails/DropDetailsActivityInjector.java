/*
 * Injection entry point that the drop details base activity casts its generated component to.
 */
package dropdetails;

import com.rensafen.tfc.components.home.shop.drop.dropdetails.DropDetailsActivity;

/**
 * Injects the drop details activity; implemented by the activity component.
 */
public interface DropDetailsActivityInjector {
    void injectDropDetailsActivity(DropDetailsActivity activity);
}
