/*
 * Activity-result contract for KycActivity. The Boolean input is sent as the wallet-connect extra.
 * The Boolean output is the confirmed extra that the information fragment sets when verification
 * succeeds in that flow.
 */
package app.injection.kyc

import android.app.Activity
import android.content.Intent
import android.content.Context
import com.rensafen.tfc.components.home.profile.kyc.KycActivity
import androidx.activity.result.contract.ActivityResultContract

class KycResultContract : ActivityResultContract<Boolean, Boolean>() {

    override fun createIntent(
        context: Context,
        walletConnect: Boolean
    ): Intent =
        Intent(context, KycActivity::class.java).also {
            it.putExtra(
                "com.rensafen.tfc.components.home.profile.kyc.KycActivity.EXTRA_KEY_IS_WALLET_CONNECT_PROCESS",
                walletConnect
            )
        }

    override fun parseResult(
        resultCode: Int,
        intent: Intent?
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
