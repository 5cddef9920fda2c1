package shop.details;

import com.rensafen.tfc.components.home.shop.details.ShopDetailActivity;

/**
 * Implemented by the activity component.
 */
public interface ShopDetailInjector {
    /**
     * The activity component implements this; the listener casts the component to it.
     */
    void inject(ShopDetailActivity activity);
}
