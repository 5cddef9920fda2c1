/*
 * Listener that injects its UpgradeConfirmationActivityBase owner the first time a context becomes
 * available. It casts the generated component to UpgradeConfirmationComponent and the owner to
 * UpgradeConfirmationActivity; a mismatch in either cast throws ClassCastException.
 */
package talnotor;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.rensafen.tfc.components.home.shop.talnotor.UpgradeConfirmationActivity;

public final class UpgradeConfirmationInjectCallback implements OnContextAvailableListener {
    public final UpgradeConfirmationActivityBase owner;

    public UpgradeConfirmationInjectCallback(UpgradeConfirmationActivityBase upgradeConfirmationActivityBase) {
        this.owner = upgradeConfirmationActivityBase;
    }

    @Override
    public final void onContextAvailable(Context context) {
        UpgradeConfirmationActivityBase upgradeConfirmationActivityBase = this.owner;
        if (upgradeConfirmationActivityBase.injected) {
            return;
        }
        // The flag is set before the call, so a later callback returns early even if this
        // injection throws.
        upgradeConfirmationActivityBase.injected = true;
        ((UpgradeConfirmationComponent) upgradeConfirmationActivityBase.generatedComponent()).injectUpgradeConfirmation((UpgradeConfirmationActivity) upgradeConfirmationActivityBase);
    }
}
