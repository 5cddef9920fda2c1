/*
 * Hosts the KYC information card. Its subtitle shows the selected country, and its close icon and
 * verify button pass taps to the presenter. The presenter calls back through the KycView methods
 * to show a country, open the picker, close the screen or report confirmation. onFinish wires the
 * listeners and registers the country picker launcher. Until onFinish has run, that launcher is
 * null and launchCountryPicker does nothing.
 */
package app.injection.kyc

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import app.country.CountrySelectContract
import app.ui.binding.ExpandableCardBinding
import app.user3.Country
import com.rensafen.tfc.R
import com.rensafen.tfc.components.customView.ElasticDragDismissFrameLayout
import com.google.android.material.button.MaterialButton

class KycInformationFragment : KycFragmentBase<KycView, KycPresenterContract>(), KycView {
    companion object {
        const val REQUEST_CODE = 0
    }


    override lateinit var presenter: KycPresenterContract
    private var countryPickerLauncher: ActivityResultLauncher<Country>? = null
    private var _binding: ExpandableCardBinding? = null
    /**
     * Non-null accessor for the view binding; it throws if used before onCreateView assigns
     * _binding.
     */
    private val binding get() = _binding!!

    override fun getDismissLayout(): ElasticDragDismissFrameLayout = binding.root as ElasticDragDismissFrameLayout
    override fun getResizeTargetView(): View = binding.footer

    override fun showCountry(
        country: Country
    ) {
        // Shows only the text before the first comma, so "Name, Rest" becomes "Name"; a null name
        // clears the subtitle.
        binding.subtitle.text = country.name?.split(",")?.first()
    }

    override fun launchCountryPicker(
        country: Country
    ) {
        countryPickerLauncher?.launch(country)
    }

    override fun finishScreen() {
        activity?.finish()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_kyc_information, null, false).also {
            _binding = ExpandableCardBinding.bind(it)
        }
    }

    override fun setResultConfirmed() {
        // Returns RESULT_OK with the confirmed extra under the same key that
        // KycResultContract.parseResult reads, then closes the activity.
        requireActivity().setResult(Activity.RESULT_OK, Intent().apply {
            putExtra("com.rensafen.tfc.components.home.profile.kyc.KycActivity.EXTRA_KEY_RESULT_KYC_CONFIRMED", true)
        })
        finishScreen()
    }

    /**
     * Sends each tap to a presenter call. The picker's result may be null and is handed to
     * presenter.selectCountry, which ignores null.
     */
    override fun onFinish() {
        binding.subtitle.setOnClickListener {
            presenter.openCountryPicker()
        }

        val iconButton = (binding.icon as MaterialButton)
        iconButton.isActivated = true

        iconButton.setOnClickListener {
            presenter.dismiss()
        }

        binding.button.setOnClickListener {
            presenter.verifyUserInformation()
        }

        val kycPickerContract = CountrySelectContract()
        countryPickerLauncher = registerForActivityResult(kycPickerContract) {
            presenter.selectCountry(it)
        }
    }
}
