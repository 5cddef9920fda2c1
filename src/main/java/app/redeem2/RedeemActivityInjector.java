/*
 * Entry point the redeem listener reaches by casting generatedComponent, passing the
 * RedeemActivity.
 */
package app.redeem2;

import com.rensafen.tfc.components.home.redeem.RedeemActivity;

public interface RedeemActivityInjector {
    void injectRedeemActivity(RedeemActivity component);
}
