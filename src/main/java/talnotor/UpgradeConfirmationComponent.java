/*
 * Injection contract the generated activity component must implement to inject an
 * UpgradeConfirmationActivity.
 */
package talnotor;

import com.rensafen.tfc.components.home.shop.talnotor.UpgradeConfirmationActivity;

public interface UpgradeConfirmationComponent {
    void injectUpgradeConfirmation(UpgradeConfirmationActivity upgradeConfirmationActivity);
}
