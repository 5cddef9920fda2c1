/*
 * Lists the actions the KYC view forwards to its presenter: verify, open the country picker,
 * dismiss, accept a picked country.
 */
package app.injection.kyc

import app.error.PresenterContract
import app.user3.Country

interface KycPresenterContract : PresenterContract<KycPresenterContract, KycView> {

    fun verifyUserInformation()

    fun openCountryPicker()

    fun dismiss()

    fun selectCountry(
        country: Country?
    )
}
