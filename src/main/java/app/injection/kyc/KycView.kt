/*
 * Screen operations the KYC presenter calls: show a country, open the picker, close, report
 * confirmation.
 */
package app.injection.kyc

import app.error.MvpView
import app.user3.Country

interface KycView : MvpView<KycView, KycPresenterContract> {

    fun showCountry(
        country: Country
    )

    fun launchCountryPicker(
        country: Country
    )

    fun finishScreen()

    fun setResultConfirmed()
}
