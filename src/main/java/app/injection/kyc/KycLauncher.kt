package app.injection.kyc

import androidx.fragment.app.z_2

/**
 * Opens the KYC flow from the given activity.
 */
interface KycLauncher {

    fun launch(
        activity: z_2
    )
}
