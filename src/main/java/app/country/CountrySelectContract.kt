/*
 * Starts CountrySelectActivity with the current country as an extra and reads the chosen country
 * back from the result intent. Both extra keys are plain strings that must match what that
 * activity reads and writes. A result other than RESULT_OK, or a missing intent, yields null.
 */
package app.country

import android.app.Activity
import android.content.Intent
import android.content.Context
import app.user3.Country
import androidx.activity.result.contract.ActivityResultContract
import com.rensafen.tfc.components.home.profile.kyc.countryselect.CountrySelectActivity

class CountrySelectContract : ActivityResultContract<Country, Country?>() {

    override fun createIntent(
        context: Context,
        input: Country
    ): Intent = Intent(context, CountrySelectActivity::class.java).apply {
        putExtra(
            "com.rensafen.tfc.components.home.profile.kyc.countryselect.CountrySelectActivity.EXTRA_KEY_COUNTRY",
            input
        )
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Country? =
        if (resultCode == Activity.RESULT_OK && intent != null) {
            // This is also null when the result intent lacks this extra.
            intent.getParcelableExtra("com.rensafen.tfc.components.home.profile.kyc.countryselect.CountrySelectActivity.EXTRA_KEY_RESULT_COUNTRY")
        } else {
            null
        }
}
