/*
 * One method receives the WalletConnectActivity whose fields an implementing component fills,
 * mirroring the fragment injector.
 */
package app.walletconnect;

import com.rensafen.tfc.components.home.profile.walletconnect.WalletConnectActivity;

/**
 * Injects the fields of the wallet connect activity.
 */
public interface WalletConnectInjector {
    void injectWalletConnectActivity(WalletConnectActivity activity);
}
