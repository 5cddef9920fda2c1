package app.ui.binding

import android.widget.TextView
import androidx.constraintlayout.widget.Group
import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView
import com.rensafen.tfc.components.customView.ElasticDragDismissFrameLayout

/**
 * Binding of the settings screen (fragment_settings), built by hand in SettingsFragment.
 */
class FragmentSettingsBinding(
    val root: ElasticDragDismissFrameLayout,
    val buttonConnectWallet: MaterialButton,
    val cellPushNotificationGeneral: ArrowRowBinding,
    val groupCountry: Group,
    val imageAvatar: ShapeableImageView,
    val textAddressDescription: TextView,
    val textCookiePolicy: TextView,
    val textCountryValue: TextView,
    val textDeleteAccount: TextView,
    val textDiscord: TextView,
    val textFaq: TextView,
    val textImprint: TextView,
    val textInstagram: TextView,
    val textLogOut: TextView,
    val textPrivacy: TextView,
    val textPublicAddressValue: TextView,
    val textSupportEmail: TextView,
    val textTermsAndConditions: TextView,
    val textTiktok: TextView,
    val textTwitter: TextView,
    val textWebsite: TextView,
)
