package app.injection.kyc

import android.app.Activity
import android.content.Intent
import androidx.activity.ComponentActivity
import com.rensafen.tfc.components.home.profile.kyc.KycActivity
import d.a_2

/**
 * Launches the KYC screen with a flag for the wallet-connect flow, and reads back whether KYC was
 * confirmed.
 */
class KycResultContract : a_2<Boolean, Boolean>() {

    override fun a(
        context: ComponentActivity,
        walletConnect: Boolean
    ): Intent =
        Intent(context, KycActivity::class.java).also {
            // The extra keys here must match the ones the KYC screen reads and writes, including
            // the one set in setResultConfirmed.
            it.putExtra(
                "com.rensafen.tfc.components.home.profile.kyc.KycActivity.EXTRA_KEY_IS_WALLET_CONNECT_PROCESS",
                walletConnect
            )
        }

    override fun c(
        intent: Intent?,
        resultCode: Int
    ): Boolean =
        if (resultCode == Activity.RESULT_OK && intent != null) {
            intent.getBooleanExtra(
                "com.rensafen.tfc.components.home.profile.kyc.KycActivity.EXTRA_KEY_RESULT_KYC_CONFIRMED",
                false
            )
        } else {
            false
        }
}
