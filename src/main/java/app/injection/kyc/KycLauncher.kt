/*
 * Opens the KYC screen from a given FragmentActivity.
 */
package app.injection.kyc

import androidx.fragment.app.FragmentActivity

interface KycLauncher {

    fun launch(
        activity: FragmentActivity
    )
}
