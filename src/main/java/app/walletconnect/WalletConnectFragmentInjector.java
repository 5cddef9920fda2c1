/*
 * One-method contract an injector implements to supply a WalletConnectFragment's dependencies from
 * outside it.
 */
package app.walletconnect;

import walletconnect.WalletConnectFragment;

/**
 * Injects the fields of the wallet connect fragment.
 */
public interface WalletConnectFragmentInjector {
    void injectWalletConnectFragment(WalletConnectFragment fragment);
}
