/*
 * Declares the entry point BurnerActivityCallback calls to inject a BurnerActivity.
 */
package bradania;

import com.rensafen.tfc.components.home.shop.talnotor.burn.BurnerActivity;

public interface BurnerActivityInjector {
    void inject(BurnerActivity burnerActivity);
}
