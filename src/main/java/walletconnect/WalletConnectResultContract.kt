/*
 * Starts WalletConnectActivity with no animation and turns its result into whether a wallet got
 * linked.
 */
package walletconnect

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.rensafen.tfc.components.home.profile.walletconnect.WalletConnectActivity

class WalletConnectResultContract : ActivityResultContract<Unit, Boolean>() {
    override fun createIntent(context: Context, input: Unit): Intent {
        return Intent(context, WalletConnectActivity::class.java)
            .setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
        // Any other result code or a null intent gives false. So does an intent without the extra,
        // which the fragment sets under this same key.
        if (resultCode == Activity.RESULT_OK && intent != null) {
            return intent.getBooleanExtra(
                "com.rensafen.tfc.components.home.profile.userprofile.walletconnect.WalletConnectActivity.EXTRA_KEY_RESULT_WALLET_INITIALIZED",
                false,
            )
        }
        return false
    }
}
