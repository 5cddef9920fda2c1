/*
 * Builds and drives the settings screen as the view half of a presenter pair. onCreateView
 * inflates the layout, looks up every required child by id and throws if one is missing, then
 * keeps a FragmentSettingsBinding in the binding field. onFinish uses that binding to wire each
 * row's click to a presenter method, and registers two activity-result launchers whose results are
 * handed back to the presenter. The SettingsView overrides below carry out the outcomes: they fill
 * the profile header, open intents, dialogs and sheets, or start the launchers. Order matters:
 * binding is read with !! so onCreateView must run before onFinish, getDismissLayout or
 * showUserProfile, and the launchers stay null until onFinish has run.
 */
package app.settings

import accountdelete.AccountDeleteNavigator
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.constraintlayout.widget.Group
import androidx.viewbinding.ViewBindings
import app.country.CountrySelectCallback
import app.injection.kyc.KycResultContract
import app.platform.ImageLoader
import app.ui.binding.ArrowRowBinding
import app.ui.binding.FragmentSettingsBinding
import app.ui.setTextRes
import app.ui.setTextWithLinks
import app.user3.Country
import app.user3.User
import app.format.parseColorString
import app.outfit.firstScreenshotUrl
import app.util.ActivityLauncher
import com.rensafen.tfc.R
import com.rensafen.tfc.components.customView.ElasticDragDismissFrameLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView
import javax.inject.Inject
import separator.SeparatorBinding
import util.openAppSettings
import util.startActivitySafely
import walletconnect.WalletConnectResultContract

/**
 * Implements SettingsView itself, so each show* and openUrl override here belongs to that
 * interface and works through this fragment's activity, binding and launchers.
 */
class SettingsFragment : SettingsMvpFragment<SettingsView, SettingsPresenterActions>(), SettingsView {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Overrides the base class's presenter property. As a lateinit it throws
     * UninitializedPropertyAccessException if a click, a launcher result or onRetry reaches it
     * before injection has filled it.
     */
    @Inject
    override lateinit var presenter: SettingsPresenterActions

    /**
     * Read only by showUserProfile, to load the avatar picture.
     */
    @Inject
    lateinit var networkImageLoader: ImageLoader

    /**
     * showLogoutDialog passes it childFragmentManager, so whatever it shows is managed as a child
     * of this fragment.
     */
    @Inject
    lateinit var accountDeleteNavigator: AccountDeleteNavigator

    /**
     * Receives the host activity and the chosen Country in showMembershipDetails.
     */
    @Inject
    lateinit var countrySelectNavigator: CountrySelectCallback

    /**
     * Registered in onFinish with KycResultContract, whose input is a Boolean. showPlanSelection
     * launches it with true, and every result goes to presenter.onSubscriptionStateChanged. While
     * it is still null, the safe call in showPlanSelection does nothing.
     */
    private var pushPermissionLauncher: ActivityResultLauncher<Boolean>? = null
    /**
     * Registered in onFinish with WalletConnectResultContract, which takes Unit. Whatever it
     * returns, the callback only reloads the presenter. showPremiumInfo is a no-op until the
     * launcher is set.
     */
    private var photoLauncher: ActivityResultLauncher<Unit>? = null

    /**
     * Null until onCreateView assigns it. Every read in this class uses !!, so any of those
     * callers throws NullPointerException if it runs before the view exists.
     */
    private var binding: FragmentSettingsBinding? = null

    /**
     * Wiring step. It needs the binding, so it must follow onCreateView, and it also registers
     * both result launchers.
     */
    override fun onFinish() {

        // The local copy avoids repeating !! on each access below. It throws at once when no view
        // has been created yet.
        val binding = this.binding!!

        // Sets the label on the text view inside the included arrow row. The click below goes to
        // that row's root instead.
        setTextRes(binding.cellPushNotificationGeneral.text, R.string.text_notifications)

        // The view's show* bodies answer other names than their own: showChangePassword opens the
        // app's system settings (its notifications), showSubscriptionManagement asks to log out,
        // showLogoutDialog opens the account deletion sheet, showDeleteAccount writes to support.
        binding.cellPushNotificationGeneral.root.setOnClickListener {
            // The listener sits on the row's root view, not on its label, so the whole arrow row
            // answers the tap.
            presenter.onChangePasswordClicked()
        }

        //SOCIAL Support
        binding.textFaq.setOnClickListener { presenter.openFaq() }
        // Which presenter method a view reaches is set only by its lambda here, not by the view's
        // id. For example, textSupportEmail calls onDeleteAccountClicked. When changing a row,
        // check the lambda.
        binding.textSupportEmail.setOnClickListener { presenter.onDeleteAccountClicked() }
        binding.textWebsite.setOnClickListener { presenter.openWebsite() }
        binding.textTwitter.setOnClickListener { presenter.onLicensesClicked() }
        binding.textInstagram.setOnClickListener { presenter.onEditProfileClicked() }
        binding.textTiktok.setOnClickListener { presenter.onContactSupportClicked() }
        binding.textDiscord.setOnClickListener { presenter.onNotificationsClicked() }

        //LEGAL
        binding.textPrivacy.setOnClickListener { presenter.openPrivacyPolicy() }
        // The legal rows each call a presenter method with no argument. This fragment keeps no
        // state for them.
        binding.textCookiePolicy.setOnClickListener { presenter.openCookiePolicy() }
        binding.textTermsAndConditions.setOnClickListener { presenter.openTerms() }
        binding.textImprint.setOnClickListener { presenter.openImprint() }

        //WALLET
        binding.textLogOut.setOnClickListener { presenter.onManageSubscriptionClicked() }
        // The button is visible only while showUserProfile has no display name. Once a name
        // arrives it is hidden, so the tap cannot be made then.
        binding.buttonConnectWallet.setOnClickListener { presenter.onPlanClicked() }
        // The map ties the key url to presenter.openFaq, so that linked part of the description is
        // a second route to the FAQ besides textFaq. R.color.ggs_50 is the colour handed to
        // setTextWithLinks.
        setTextWithLinks(
            binding.textAddressDescription, R.string.text_public_address_description, R.color.ggs_50, mapOf(
                "url" to { presenter.openFaq() }
            )
        )

        //ACCOUNT
        binding.textDeleteAccount.setOnClickListener { presenter.onLogoutClicked() }
        // The listener is set whether or not a country is known. The value text only gets content
        // once showUserProfile receives a non-null country.
        binding.textCountryValue.setOnClickListener { presenter.showMembership() }

        // AndroidX only accepts registerForActivityResult before the fragment has moved past its
        // created state. Both registrations here therefore tie onFinish to that early point in the
        // lifecycle.
        pushPermissionLauncher = registerForActivityResult(
            KycResultContract()
        ) {
            // The contract's output is passed on untouched. How it is read is up to the presenter.
            presenter.onSubscriptionStateChanged(it)
        }

        // The result value is discarded. Finishing the wallet-connect flow in any way triggers a
        // full reload.
        photoLauncher = registerForActivityResult(WalletConnectResultContract()) {
            presenter.reload()
        }

    }

    /**
     * Returns the root that onCreateView cast to ElasticDragDismissFrameLayout. Like the other
     * binding reads, it throws before onCreateView.
     */
    override fun getDismissLayout(): ElasticDragDismissFrameLayout = binding!!.root

    override fun getResizeTargetView(): View? = null

    /**
     * Fills the header from the presenter's data. Each nullable argument changes only its own
     * part, and a null leaves that part as it was.
     */
    override fun showUserProfile(
        user: User,
        backgroundColor: String?,
        country: Country?,
        displayName: String?
    ) {

        // run makes the binding's views the receiver. The !! throws if the view has not been
        // created.
        binding!!.run {

            // With a null color string the avatar keeps whatever background it had before. Only a
            // non-null string is parsed and applied.
            backgroundColor?.let { color ->
                imageAvatar.setBackgroundColor(parseColorString(color))
            }
            // The picture is the outfit's first screenshot URL. When the user has no outfit, null
            // is passed as the URL.
            networkImageLoader.loadImage(
                imageAvatar, user.outfit?.firstScreenshotUrl(), null
            )

            // Null and "" are treated alike: both show the connect button and hide the address
            // value. Any other name, such as "abc", is shown and the button is hidden. Exactly one
            // of the two is visible after this.
            if (displayName.isNullOrEmpty()) {
                buttonConnectWallet.visibility = View.VISIBLE
                textPublicAddressValue.visibility = View.GONE
            } else {
                textPublicAddressValue.text = displayName
                buttonConnectWallet.visibility = View.GONE
                textPublicAddressValue.visibility = View.VISIBLE
            }

            // With a null country nothing below runs, so groupCountry keeps its earlier visibility
            // and text.
            country?.let {
                // Keeps the text before the first comma: "A, B" splits into "A" and " B" and shows
                // "A". A name without a comma is shown whole. A null name becomes "", which splits
                // into [""] and shows an empty value while the group is still made visible.
                textCountryValue.text = country.name.orEmpty().split(",").first()
                // A ConstraintLayout Group passes its visibility on to every view it references,
                // so this one call reveals all of the country row.
                groupCountry.visibility = View.VISIBLE
            }

        }

    }

    /**
     * The true becomes the KycResultContract input. The result comes back through the callback
     * registered in onFinish.
     */
    override fun showPlanSelection() {
        pushPermissionLauncher?.launch(true)
    }

    /**
     * Does nothing when the fragment is not attached to an activity. Otherwise it opens the search
     * screen through ActivityLauncher with a fixed handle string.
     */
    override fun showEditProfile() {
        activity?.let { ActivityLauncher.openSearch(it, "samplehandle") }
    }

    override fun showDeleteAccount() {

        activity?.let {

            // ACTION_SENDTO with a bare mailto: URI resolves only to apps that handle that scheme.
            // EXTRA_EMAIL must be a String array, hence arrayOf even for one recipient.
            val emailSelectorIntent = Intent(Intent.ACTION_SENDTO)
            emailSelectorIntent.data = Uri.parse("mailto:")
            emailSelectorIntent.putExtra(
                Intent.EXTRA_EMAIL, arrayOf("support@mail.example")
            )

            // Wrapping the intent in a chooser shows the app picker each time, titled from
            // R.string.text_send_email, rather than going straight to a default email app.
            val chooser = Intent.createChooser(
                emailSelectorIntent, it.getString(R.string.text_send_email)
            )

            // Started from the host activity captured in let, so nothing happens if the fragment
            // is detached.
            it.startActivitySafely(chooser)

        }

    }

    override fun showChangePassword() {
        // The safe call skips opening the system settings when there is no host activity.
        activity?.openAppSettings()
    }

    override fun showLogoutDialog() {
        accountDeleteNavigator.showScreen(childFragmentManager)
    }

    /**
     * Logging out restarts the launcher as for a lost session (401): it clears the session and
     * opens the landing screen. Cancel does nothing.
     */
    override fun showSubscriptionManagement() {
        // viewStateDelegate comes from the base class. The four getString calls resolve resources
        // through the fragment's context, which requires the fragment to be attached when this
        // runs.
        viewStateDelegate.showDialog(
            title = getString(R.string.text_title_logout),
            message = getString(R.string.text_msg_logout),
            positiveActionName = getString(R.string.text_action_logout),
            negativeActionName = getString(R.string.text_cancel),
            positiveAction = { activity?.let { ActivityLauncher.handleStatusCode(it, 401) } },
            negativeAction = { },
            cancelable = true
        )
    }

    /**
     * Opens the TikTok profile link, aimed at the TikTok app when one is found, otherwise at any
     * handler of the URL.
     */
    override fun showContactSupport() {

        activity?.let {

            val packageManager: PackageManager = it.packageManager
            val webIntent = Intent(Intent.ACTION_VIEW)
            //try opening the tiktok app first
            webIntent.data = Uri.parse("https://www.tiktok.com/@sample_handle")

            // getPackageInfo throws NameNotFoundException when the package cannot be found. The
            // catch swallows that and leaves the intent without a package. On Android 11 and later
            // the lookup also fails unless the manifest declares the package visible to this app,
            // and the link then opens in a browser or other handler.
            try {
                val info = packageManager.getPackageInfo("com.zhiliaoapp.musically", 0)//tiktok
                if (info != null) {
                    // setPackage limits resolution to that one app. This happens only after the
                    // lookup succeeded.
                    webIntent.setPackage("com.zhiliaoapp.musically")
                }//open the tiktok app
            } catch (ignored: PackageManager.NameNotFoundException) {
                //tiktok app not installed
            }

            // The same intent is used in both cases. Only the package restriction differs.
            it.startActivitySafely(webIntent)

        }

    }

    /**
     * The same pattern as showContactSupport, for the Discord invite link and app.
     */
    override fun showNotificationSettings() {

        activity?.let {

            val packageManager: PackageManager = it.packageManager
            var intent = Intent(Intent.ACTION_VIEW)
            try {
                // A failed lookup falls into the catch below and leaves the intent open to any app
                // that can view the link.
                val bet = packageManager.getPackageInfo("com.discord", 0)//discord
                if (bet != null) {
                    intent.setPackage("com.discord")
                }//open the discord app
            } catch (ignored: PackageManager.NameNotFoundException) {
                //discord app not installed
            }

            // Setting the data after setPackage is fine, since both are in place before the intent
            // is started.
            intent.data = Uri.parse("https://discord.com/invite/exampleInvite")
            it.startActivitySafely(intent)

        }

    }

    override fun showPremiumInfo() {
        // Starts the wallet-connect contract. When it finishes, the callback from onFinish reloads
        // the presenter.
        photoLauncher?.launch(Unit)
    }

    override fun showLicenses() {
        // Opens the name editor through ActivityLauncher with a fixed handle string. It does
        // nothing without a host activity.
        activity?.let { ActivityLauncher.openNameEditor(it, "sample_handle") }
    }

    override fun showMembershipDetails(country: Country) {
        // Inside run, this is the host activity, which is what onCountrySelected receives.
        activity?.run {
            countrySelectNavigator.onCountrySelected(this, country)
        }
    }

    override fun openUrl(url: String) {
        // Hands the URL to ActivityLauncher unchanged. With no host activity the call is skipped.
        activity?.let { ActivityLauncher.openUrl(it, url) }
    }

    override fun onRetry() {
        // A retry re-runs the presenter's full load rather than a part of it.
        presenter.reload()
    }

    /**
     * Builds the binding by hand from one inflated tree. Every lookup must succeed or the view is
     * never created.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // With a null parent and attachToRoot false, the XML root gets no LayoutParams here and
        // container is not used. The fragment machinery adds the returned view to its container
        // itself.
        val layoutRoot: View = inflater.inflate(
            R.layout.fragment_settings, null, false
        )

        // findChildViewById searches layoutRoot's descendants by id. A miss throws
        // NullPointerException naming the id's resource, and each lookup below follows this same
        // pattern. Every id must therefore exist in fragment_settings, whether or not the view
        // ends up in the binding.
        val buttonConnectWallet: MaterialButton =
            ViewBindings.findChildViewById(layoutRoot, R.id.button_connect_wallet)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + layoutRoot.resources.getResourceName(
                        R.id.button_connect_wallet
                    )
                )
        val borderPushNotificationChallengesSettings: View =
            ViewBindings.findChildViewById(layoutRoot, R.id.cell_push_notification_challenges)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + layoutRoot.resources.getResourceName(
                        R.id.cell_push_notification_challenges
                    )
                )
        // ArrowRowBinding.bind wraps an included arrow row found above. Of the three arrow rows,
        // only the general one is passed on to FragmentSettingsBinding.
        val cellPushNotificationChallengesSettingsBinding =
            ArrowRowBinding.bind(borderPushNotificationChallengesSettings)
        val borderPushNotificationGeneralSettings: View =
            ViewBindings.findChildViewById(layoutRoot, R.id.cell_push_notification_general)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + layoutRoot.resources.getResourceName(
                        R.id.cell_push_notification_general
                    )
                )
        // This is the row binding passed as the third constructor argument below.
        val cellPushNotificationGeneralSettingsBinding =
            ArrowRowBinding.bind(borderPushNotificationGeneralSettings)
        val borderPushNotificationItemSettings: View =
            ViewBindings.findChildViewById(layoutRoot, R.id.cell_push_notification_items)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + layoutRoot.resources.getResourceName(
                        R.id.cell_push_notification_items
                    )
                )
        val cellPushNotificationItemsSettingsBinding =
            ArrowRowBinding.bind(borderPushNotificationItemSettings)
        val borderSeparator1: View = ViewBindings.findChildViewById(layoutRoot, R.id.cell_separator_1)
            ?: throw NullPointerException(
                "Missing required view with ID: " + layoutRoot.resources.getResourceName(
                    R.id.cell_separator_1
                )
            )
        // The seven separator cells are each bound with SeparatorBinding in the same way as the
        // arrow rows.
        val cellSeparator1SettingsBinding = SeparatorBinding.bind(borderSeparator1)
        val borderSeparator2: View = ViewBindings.findChildViewById(layoutRoot, R.id.cell_separator_2)
            ?: throw NullPointerException(
                "Missing required view with ID: " + layoutRoot.resources.getResourceName(
                    R.id.cell_separator_2
                )
            )
        val cellSeparator2SettingsBinding = SeparatorBinding.bind(borderSeparator2)
        val borderSeparator3: View = ViewBindings.findChildViewById(layoutRoot, R.id.cell_separator_3)
            ?: throw NullPointerException(
                "Missing required view with ID: " + layoutRoot.resources.getResourceName(
                    R.id.cell_separator_3
                )
            )
        val cellSeparator3SettingsBinding = SeparatorBinding.bind(borderSeparator3)
        val borderSeparator4: View = ViewBindings.findChildViewById(layoutRoot, R.id.cell_separator_4)
            ?: throw NullPointerException(
                "Missing required view with ID: " + layoutRoot.resources.getResourceName(
                    R.id.cell_separator_4
                )
            )
        val cellSeparator4SettingsBinding = SeparatorBinding.bind(borderSeparator4)
        val borderSeparator5: View = ViewBindings.findChildViewById(layoutRoot, R.id.cell_separator_5)
            ?: throw NullPointerException(
                "Missing required view with ID: " + layoutRoot.resources.getResourceName(
                    R.id.cell_separator_5
                )
            )
        val cellSeparator5SettingsBinding = SeparatorBinding.bind(borderSeparator5)
        val borderSeparator6: View = ViewBindings.findChildViewById(layoutRoot, R.id.cell_separator_6)
            ?: throw NullPointerException(
                "Missing required view with ID: " + layoutRoot.resources.getResourceName(
                    R.id.cell_separator_6
                )
            )
        val cellSeparator6SettingsBinding = SeparatorBinding.bind(borderSeparator6)
        val borderSeparator7: View = ViewBindings.findChildViewById(layoutRoot, R.id.cell_separator_7)
            ?: throw NullPointerException(
                "Missing required view with ID: " + layoutRoot.resources.getResourceName(
                    R.id.cell_separator_7
                )
            )
        val cellSeparator7SettingsBinding = SeparatorBinding.bind(borderSeparator7)
        // The divider frames are typed as FrameLayout. findChildViewById returns that type through
        // generics, so a view of another class under one of these ids would fail at this
        // assignment.
        val dividerAccount: FrameLayout = ViewBindings.findChildViewById(layoutRoot, R.id.frame_separator_1)
            ?: throw NullPointerException(
                "Missing required view with ID: " + layoutRoot.resources.getResourceName(
                    R.id.frame_separator_1
                )
            )
        val dividerPushNotification: FrameLayout = ViewBindings.findChildViewById(layoutRoot, R.id.frame_separator_10)
            ?: throw NullPointerException(
                "Missing required view with ID: " + layoutRoot.resources.getResourceName(
                    R.id.frame_separator_10
                )
            )
        val dividerSettings: FrameLayout = ViewBindings.findChildViewById(layoutRoot, R.id.frame_separator_11)
            ?: throw NullPointerException(
                "Missing required view with ID: " + layoutRoot.resources.getResourceName(
                    R.id.frame_separator_11
                )
            )
        val dividerDangerZone: FrameLayout = ViewBindings.findChildViewById(layoutRoot, R.id.frame_separator_2)
            ?: throw NullPointerException(
                "Missing required view with ID: " + layoutRoot.resources.getResourceName(
                    R.id.frame_separator_2
                )
            )
        val dividerStayTouch: FrameLayout = ViewBindings.findChildViewById(layoutRoot, R.id.frame_separator_3)
            ?: throw NullPointerException(
                "Missing required view with ID: " + layoutRoot.resources.getResourceName(
                    R.id.frame_separator_3
                )
            )
        val dividerWallet: FrameLayout = ViewBindings.findChildViewById(layoutRoot, R.id.frame_separator_4)
            ?: throw NullPointerException(
                "Missing required view with ID: " + layoutRoot.resources.getResourceName(
                    R.id.frame_separator_4
                )
            )
        val dividerLegal: FrameLayout = ViewBindings.findChildViewById(layoutRoot, R.id.frame_separator_5)
            ?: throw NullPointerException(
                "Missing required view with ID: " + layoutRoot.resources.getResourceName(
                    R.id.frame_separator_5
                )
            )
        val dividerSocial: FrameLayout = ViewBindings.findChildViewById(layoutRoot, R.id.frame_separator_6)
            ?: throw NullPointerException(
                "Missing required view with ID: " + layoutRoot.resources.getResourceName(
                    R.id.frame_separator_6
                )
            )
        val dividerNotifications: FrameLayout = ViewBindings.findChildViewById(layoutRoot, R.id.frame_separator_7)
            ?: throw NullPointerException(
                "Missing required view with ID: " + layoutRoot.resources.getResourceName(
                    R.id.frame_separator_7
                )
            )
        val dividerSubscription: FrameLayout = ViewBindings.findChildViewById(layoutRoot, R.id.frame_separator_8)
            ?: throw NullPointerException(
                "Missing required view with ID: " + layoutRoot.resources.getResourceName(
                    R.id.frame_separator_8
                )
            )
        val dividerLanguage: FrameLayout = ViewBindings.findChildViewById(layoutRoot, R.id.frame_separator_9)
            ?: throw NullPointerException(
                "Missing required view with ID: " + layoutRoot.resources.getResourceName(
                    R.id.frame_separator_9
                )
            )
        // The Group that showUserProfile makes visible once a country is known.
        val groupCountry: Group = ViewBindings.findChildViewById(layoutRoot, R.id.group_country)
            ?: throw NullPointerException(
                "Missing required view with ID: " + layoutRoot.resources.getResourceName(
                    R.id.group_country
                )
            )
        // Gets both the parsed background colour and the loaded screenshot in showUserProfile.
        val imageAvatar: ShapeableImageView = ViewBindings.findChildViewById(layoutRoot, R.id.image_avatar)
            ?: throw NullPointerException(
                "Missing required view with ID: " + layoutRoot.resources.getResourceName(
                    R.id.image_avatar
                )
            )
        val imageBlockto: ImageView = ViewBindings.findChildViewById(layoutRoot, R.id.image_blockto)
            ?: throw NullPointerException(
                "Missing required view with ID: " + layoutRoot.resources.getResourceName(
                    R.id.image_blockto
                )
            )
        val imageDiscord: ImageView = ViewBindings.findChildViewById(layoutRoot, R.id.image_discord)
            ?: throw NullPointerException(
                "Missing required view with ID: " + layoutRoot.resources.getResourceName(
                    R.id.image_discord
                )
            )
        val imageInstagram: ImageView = ViewBindings.findChildViewById(layoutRoot, R.id.image_instagram)
            ?: throw NullPointerException(
                "Missing required view with ID: " + layoutRoot.resources.getResourceName(
                    R.id.image_instagram
                )
            )
        val imageTfc: ImageView = ViewBindings.findChildViewById(layoutRoot, R.id.image_tfc)
            ?: throw NullPointerException(
                "Missing required view with ID: " + layoutRoot.resources.getResourceName(R.id.image_tfc)
            )
        val imageTheFootballCompany: ImageView =
            ViewBindings.findChildViewById(layoutRoot, R.id.image_the_football_company)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + layoutRoot.resources.getResourceName(
                        R.id.image_the_football_company
                    )
                )
        val imageTiktok: ImageView = ViewBindings.findChildViewById(layoutRoot, R.id.image_tiktok)
            ?: throw NullPointerException(
                "Missing required view with ID: " + layoutRoot.resources.getResourceName(R.id.image_tiktok)
            )
        val imageTwitter: ImageView = ViewBindings.findChildViewById(layoutRoot, R.id.image_twitter)
            ?: throw NullPointerException(
                "Missing required view with ID: " + layoutRoot.resources.getResourceName(R.id.image_twitter)
            )
        val textManageAccount: TextView = ViewBindings.findChildViewById(layoutRoot, R.id.text_account)
            ?: throw NullPointerException(
                "Missing required view with ID: " + layoutRoot.resources.getResourceName(R.id.text_account)
            )
        val textAddressDescription: TextView =
            ViewBindings.findChildViewById(layoutRoot, R.id.text_address_description)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + layoutRoot.resources.getResourceName(
                        R.id.text_address_description
                    )
                )
        val textAuthor: TextView = ViewBindings.findChildViewById(layoutRoot, R.id.text_by)
            ?: throw NullPointerException(
                "Missing required view with ID: " + layoutRoot.resources.getResourceName(R.id.text_by)
            )
        val textCookiePolicy: TextView = ViewBindings.findChildViewById(layoutRoot, R.id.text_cookie_policy)
            ?: throw NullPointerException(
                "Missing required view with ID: " + layoutRoot.resources.getResourceName(
                    R.id.text_cookie_policy
                )
            )
        val textCountry: TextView = ViewBindings.findChildViewById(layoutRoot, R.id.text_country)
            ?: throw NullPointerException(
                "Missing required view with ID: " + layoutRoot.resources.getResourceName(R.id.text_country)
            )
        // Shows the first part of the country name and carries the showMembership click.
        val textCountryValue: TextView = ViewBindings.findChildViewById(layoutRoot, R.id.text_country_value)
            ?: throw NullPointerException(
                "Missing required view with ID: " + layoutRoot.resources.getResourceName(
                    R.id.text_country_value
                )
            )
        val textDangerZone: TextView = ViewBindings.findChildViewById(layoutRoot, R.id.text_danger_zone)
            ?: throw NullPointerException(
                "Missing required view with ID: " + layoutRoot.resources.getResourceName(
                    R.id.text_danger_zone
                )
            )
        val textDeleteAccount: TextView = ViewBindings.findChildViewById(layoutRoot, R.id.text_delete_account)
            ?: throw NullPointerException(
                "Missing required view with ID: " + layoutRoot.resources.getResourceName(
                    R.id.text_delete_account
                )
            )
        val textDiscord: TextView = ViewBindings.findChildViewById(layoutRoot, R.id.text_discord)
            ?: throw NullPointerException(
                "Missing required view with ID: " + layoutRoot.resources.getResourceName(R.id.text_discord)
            )
        val textFaq: TextView = ViewBindings.findChildViewById(layoutRoot, R.id.text_faq)
            ?: throw NullPointerException(
                "Missing required view with ID: " + layoutRoot.resources.getResourceName(R.id.text_faq)
            )
        val textImprint: TextView = ViewBindings.findChildViewById(layoutRoot, R.id.text_imprint)
            ?: throw NullPointerException(
                "Missing required view with ID: " + layoutRoot.resources.getResourceName(R.id.text_imprint)
            )
        val textInstagram: TextView = ViewBindings.findChildViewById(layoutRoot, R.id.text_instagram)
            ?: throw NullPointerException(
                "Missing required view with ID: " + layoutRoot.resources.getResourceName(R.id.text_instagram)
            )
        val textLegal: TextView = ViewBindings.findChildViewById(layoutRoot, R.id.text_legal)
            ?: throw NullPointerException(
                "Missing required view with ID: " + layoutRoot.resources.getResourceName(R.id.text_legal)
            )
        val textLogOut: TextView = ViewBindings.findChildViewById(layoutRoot, R.id.text_log_out)
            ?: throw NullPointerException(
                "Missing required view with ID: " + layoutRoot.resources.getResourceName(R.id.text_log_out)
            )
        val textPrivacy: TextView = ViewBindings.findChildViewById(layoutRoot, R.id.text_privacy)
            ?: throw NullPointerException(
                "Missing required view with ID: " + layoutRoot.resources.getResourceName(R.id.text_privacy)
            )
        val textPublicAddress: TextView = ViewBindings.findChildViewById(layoutRoot, R.id.text_public_address)
            ?: throw NullPointerException(
                "Missing required view with ID: " + layoutRoot.resources.getResourceName(
                    R.id.text_public_address
                )
            )
        // Toggled against buttonConnectWallet in showUserProfile, so that exactly one of the two
        // is visible.
        val textPublicAddressValue: TextView =
            ViewBindings.findChildViewById(layoutRoot, R.id.text_public_address_value)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + layoutRoot.resources.getResourceName(
                        R.id.text_public_address_value
                    )
                )
        val textPushNotification: TextView = ViewBindings.findChildViewById(layoutRoot, R.id.text_push_notifications)
            ?: throw NullPointerException(
                "Missing required view with ID: " + layoutRoot.resources.getResourceName(
                    R.id.text_push_notifications
                )
            )
        val textSettings: TextView = ViewBindings.findChildViewById(layoutRoot, R.id.text_settings)
            ?: throw NullPointerException(
                "Missing required view with ID: " + layoutRoot.resources.getResourceName(
                    R.id.text_settings
                )
            )
        val textStayInTouch: TextView = ViewBindings.findChildViewById(layoutRoot, R.id.text_stay_in_touch)
            ?: throw NullPointerException(
                "Missing required view with ID: " + layoutRoot.resources.getResourceName(
                    R.id.text_stay_in_touch
                )
            )
        val textSupport: TextView = ViewBindings.findChildViewById(layoutRoot, R.id.text_support)
            ?: throw NullPointerException(
                "Missing required view with ID: " + layoutRoot.resources.getResourceName(R.id.text_support)
            )
        val textSupportEmail: TextView = ViewBindings.findChildViewById(layoutRoot, R.id.text_support_email)
            ?: throw NullPointerException(
                "Missing required view with ID: " + layoutRoot.resources.getResourceName(
                    R.id.text_support_email
                )
            )
        val textTermsAndConditions: TextView =
            ViewBindings.findChildViewById(layoutRoot, R.id.text_terms_and_conditions)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + layoutRoot.resources.getResourceName(
                        R.id.text_terms_and_conditions
                    )
                )
        val textTiktok: TextView = ViewBindings.findChildViewById(layoutRoot, R.id.text_tiktok)
            ?: throw NullPointerException(
                "Missing required view with ID: " + layoutRoot.resources.getResourceName(R.id.text_tiktok)
            )
        val textTwitter: TextView = ViewBindings.findChildViewById(layoutRoot, R.id.text_twitter)
            ?: throw NullPointerException(
                "Missing required view with ID: " + layoutRoot.resources.getResourceName(R.id.text_twitter)
            )
        val textVersion: TextView = ViewBindings.findChildViewById(layoutRoot, R.id.text_version)
            ?: throw NullPointerException(
                "Missing required view with ID: " + layoutRoot.resources.getResourceName(R.id.text_version)
            )
        val textWallet: TextView = ViewBindings.findChildViewById(layoutRoot, R.id.text_wallet)
            ?: throw NullPointerException(
                "Missing required view with ID: " + layoutRoot.resources.getResourceName(R.id.text_wallet)
            )
        val textWebsite: TextView = ViewBindings.findChildViewById(layoutRoot, R.id.text_website)
            ?: throw NullPointerException(
                "Missing required view with ID: " + layoutRoot.resources.getResourceName(R.id.text_website)
            )

        // root is named, and the views after it are positional, so they must follow the
        // constructor's parameter order. The cast throws ClassCastException if the layout's root
        // element is not ElasticDragDismissFrameLayout.
        binding = FragmentSettingsBinding(
            root = layoutRoot as ElasticDragDismissFrameLayout,
            buttonConnectWallet,
            cellPushNotificationGeneralSettingsBinding,
            groupCountry,
            imageAvatar,
            textAddressDescription,
            textCookiePolicy,
            textCountryValue,
            textDeleteAccount,
            textDiscord,
            textFaq,
            textImprint,
            textInstagram,
            textLogOut,
            textPrivacy,
            textPublicAddressValue,
            textSupportEmail,
            textTermsAndConditions,
            textTiktok,
            textTwitter,
            textWebsite
        )
        // Returns the same object the binding holds as root. getDismissLayout and the fragment's
        // view are therefore one view.
        return layoutRoot

    }

}
