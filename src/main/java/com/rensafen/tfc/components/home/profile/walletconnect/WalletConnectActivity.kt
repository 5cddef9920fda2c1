/*
 * Hilt entry point whose only addition to WalletConnectBaseActivity is returning the injected
 * WalletConnectFragment from createFragment.
 */
package com.rensafen.tfc.components.home.profile.walletconnect

import androidx.fragment.app.Fragment
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import walletconnect.WalletConnectBaseActivity
import walletconnect.WalletConnectFragment
import javax.inject.Inject

@AndroidEntryPoint
class WalletConnectActivity : WalletConnectBaseActivity() {

    /**
     * Reading this before Hilt injects it throws, so createFragment must not run earlier.
     */
    @Inject
    lateinit var lazyFragment : Lazy<WalletConnectFragment>

    override fun createFragment(): Fragment {
        return lazyFragment.get()
    }
}
