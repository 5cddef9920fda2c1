/*
 * Wires each activity by hand. Each activity gets one instance of this class, which holds that
 * activity and its retained component. An activity's inject call fills its lazyFragment with
 * DoubleCheck.lazy around a Provider, so the fragment is created on the first get() and that same
 * instance is returned afterwards. A few screens also get their presenter and helpers set inside
 * the provider, reading the activity's intent at that moment. Objects shared within one activity,
 * such as the query bus, the burn selection bus and the billing launcher, are Kotlin lazy
 * properties, so they live exactly as long as this component. Fragment and view components are
 * built from here with this component as their first argument.
 */
package app.di

import airdrop.AirdropActivityInjector
import airdrop.AirdropFragment
import com.rensafen.tfc.components.home.airdrop.AirdropActivity
import com.rensafen.tfc.components.home.shop.talnotor.UpgradeConfirmationActivity
import talnotor.UpgradeConfirmationComponent
import talnotor.UpgradeConfirmationFragment
import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import app.challenge.details.ChallengeDetailsFragment
import app.challenge.details.ChallengeDetailsInjection
import app.consent.ConsentInjector
import app.landing.LandingActivityInjector
import app.redeem2.RedeemActivityInjector
import app.pelrotix.PelroTixFragment
import app.introvideo.IntroVideoInjector
import com.rensafen.tfc.components.onboarding.dresser.DresserActivity
import onboarding.dresser.DresserFragment
import onboarding.dresser.DresserInjector
import app.onboarding.hilt.OnboardingInjector
import app.onboarding.hilt.UsernameFragment
import com.rensafen.tfc.components.onboarding.introvideo.IntroVideoActivity
import com.rensafen.tfc.components.onboarding.username.OnBoardingUsernameActivity
import introvideo.IntroVideoFragment
import app.pelrotix.PelroTixInjector
import com.rensafen.tfc.components.home.redeem.pelrotix.PelroTixActivity
import app.redeem2.RedeemFragment
import com.rensafen.tfc.components.home.redeem.RedeemActivity
import com.rensafen.tfc.components.onboarding.consent.EmailConsentActivity
import onboarding.consent.EmailConsentFragment
import app.lineup.LineUpActivityInjector
import app.lineup.LineUpFragment
import app.playerprofile2.PlayerProfileFragment
import app.playerprofile2.PlayerProfileInjector
import app.ralbedor.RalbeDorActivityComponent
import app.ralbedor.RalbeDorFragment
import app.landing.LandingPageFragment
import app.launcher.LauncherInjector
import app.stadium.StadiumComponent
import app.stadium.StadiumFragment
import com.rensafen.tfc.components.home.challenges.stadium.StadiumActivity
import app.home.presenter.HomeFragment
import app.home.presenter.HomePresenterInjector
import com.rensafen.tfc.components.home.HomeActivity
import com.rensafen.tfc.components.home.challenges.details.ChallengeDetailsActivity
import com.rensafen.tfc.components.home.challenges.details.ralbedor.RalbeDorActivity
import com.rensafen.tfc.components.home.challenges.lineup.LineUpActivity
import com.rensafen.tfc.components.home.challenges.stadium.details.teamscrore.playerprofile.PlayerProfileActivity
import com.rensafen.tfc.components.landing.LandingPageActivity
import com.rensafen.tfc.components.launcher.LauncherActivity
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.builders.ViewComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.android.internal.managers.ViewComponentManager
import dagger.hilt.internal.GeneratedComponent
import dagger.internal.DoubleCheck
import javax.inject.Provider
import launcher.LauncherFragment
import app.walletconnect.WalletConnectInjector
import app.userprofile.UserProfileFragment
import app.userprofile.UserProfileInjection
import app.injection.kyc.KycInformationFragment
import app.injection.kyc.KycInjector
import app.country.CountrySelectActivityInjector
import app.country.CountrySelectFragment
import com.rensafen.tfc.components.home.profile.kyc.KycActivity
import com.rensafen.tfc.components.home.profile.kyc.countryselect.CountrySelectActivity
import com.rensafen.tfc.components.home.profile.userprofile.UserProfileActivity
import com.rensafen.tfc.components.home.profile.walletconnect.WalletConnectActivity
import walletconnect.WalletConnectFragment
import activity.ActivityFragment as ActivityLogFragment
import activity.ActivityInjector as ActivityLogInjector

/**
 * Hand-written activity component, one per activity instance. It injects the activities (their
 * fragment providers) and builds the fragment and view components.
 *
 * A later part adds its activity injector interface (`app.di.ApplicationComponent` lists them
 * all) to the implements list and its inject method below.
 */
class AppActivityComponent(
    val retained: AppActivityRetainedComponent,
    val activity: Activity
) : ActivityComponent,
    GeneratedComponent,
    LauncherInjector,
    LandingActivityInjector,
    RedeemActivityInjector,
    PelroTixInjector,
    OnboardingInjector,
    IntroVideoInjector,
    DresserInjector,
    ConsentInjector,
    StadiumComponent,
    WalletConnectInjector,
    UserProfileInjection,
    KycInjector,
    CountrySelectActivityInjector,
    app.challenge.join.LineupActivityInjector,
    app.settings.SettingsInjector,
    HomePresenterInjector,
    LineUpActivityInjector,
    PlayerProfileInjector,
    RalbeDorActivityComponent,
    ChallengeDetailsInjection,
    AirdropActivityInjector,
    UpgradeConfirmationComponent,
    FragmentComponentManager.FragmentComponentBuilderEntryPoint,
    ViewComponentManager.ViewComponentBuilderEntryPoint,
    app.challenges.summary.ChallengeSummaryInjector,
    rankingui.RankingActivityInjector,
    dropdetails.DropDetailsActivityInjector,
    ordersummary.OrderSummaryActivityInjector,
    purchasesuccessful.PurchaseSuccessfulComponent,
    app.followers2.FollowersActivityInjector,
    app.useritems.UserItemsComponent,
    app.superpower2.SuperpowerInjector,
    app.lineup.selectplayer.SelectPlayerInjector,
    app.followers.FollowersInjector,
    app.trivia.TriviaInjector,
    app.trivia.singleoption.TriviaSingleImageInjector,
    trivia.TriviaMultipleComponent,
    app.ui.trivia.TriviaImageInjector,
    app.trivia.scale.TriviaScaleComponent,
    app.trivia2.ActivityInjector,
    app.trivia5.TriviaFitBattleInjection,
    shop.details.ShopDetailInjector,
    app.checkout.CheckoutDoneInjector,
    app.stadium.details.StadiumDetailsInjector,
    app.injection.webview.WebViewInjector,
    app.galvonex.GalvoNexActivityInjector,
    app.trivia6.TriviaActivityInjector,
    app.braralor.EldeLinInjector,
    app.zennodex.ZennoDexInjector,
    app.infographics.InfographicsInjector,
    app.belrarex.BelraRexActivityComponent,
    app.ranking.RankingUserActivityInjector,
    wardrobe.WardrobeActivityInjector,
    app.challenges.ChallengesActivityInjector,
    app.leaderboard3.LeaderboardActivityInjector,
    bradania.BradaNiaActivityInjector,
    bradania.BurnerActivityInjector,
    airdrop.item.AirdropItemCallback,
    app.onboarding.OnBoardingSkinInjector,
    app.onboarding2.OnboardingTypeInjector,
    app.playerprofile.PlayerProfileInjector,
    ActivityLogInjector,
    app.ar.ArActivityComponent,
    app.onboardingskin.OnboardingSkinInjector,
    DefaultViewModelFactories.ActivityEntryPoint {

    // Re-read from retained on each access rather than stored, so this class keeps only its two
    // constructor references.
    val singleton: AppSingletonComponent get() = retained.singleton

    /** The search text of the select-player screen, shared by its tab pages. */
    val queryEventBus: app.event.EventChannel<app.event.QueryEvent> by lazy { app.event.QueryEventBus() }

    // The fragment is not built here. DoubleCheck.lazy runs the provider on the first get() and
    // hands back that same instance on every later call.
    override fun inject(activity: com.rensafen.tfc.components.home.challenges.summary.ChallengeSummaryActivity) {
        // The Provider lambda captures nothing from the activity, so the fragment is created
        // through its no-argument constructor.
        activity.lazyFragment = DoubleCheck.lazy(Provider { app.challenges.summary.ChallengeSummaryFragment() })
    }

    // This activity receives a navigator instead of a fragment holder, and every inject call makes
    // a new navigator.
    override fun injectRankingActivity(activity: com.rensafen.tfc.ui.components.home.ranking.RankingActivity) {
        activity.userProfileNavigator = app.userprofile.UserProfileNavigator()
    }

    // Assigning replaces any holder set before, so a second inject on the same activity yields a
    // new fragment on its next get().
    override fun injectLauncherActivity(activity: LauncherActivity) {
        activity.lazyFragment = DoubleCheck.lazy(Provider { LauncherFragment() })
    }

    override fun injectRedeemActivity(activity: RedeemActivity) {
        activity.lazyFragment = DoubleCheck.lazy(Provider { RedeemFragment() })
    }

    // Overloads of inject and injectActivity from different interfaces are told apart by parameter
    // type alone. An interface method with a name and activity type already used here is satisfied
    // by that same override.
    override fun inject(activity: OnBoardingUsernameActivity) {
        activity.lazyFragment = DoubleCheck.lazy(Provider { UsernameFragment() })
    }

    override fun inject(dresserActivity: DresserActivity) {
        dresserActivity.lazyFragment = DoubleCheck.lazy(Provider { DresserFragment() })
    }

    // Each call wraps a new Provider, so the laziness belongs to one activity instance, not to the
    // activity class.
    override fun injectIntroVideoActivity(activity: IntroVideoActivity) {
        activity.lazyFragment = DoubleCheck.lazy(Provider { IntroVideoFragment() })
    }

    override fun injectPelroTixActivity(pelroTixActivity: PelroTixActivity) {
        pelroTixActivity.lazyFragment = DoubleCheck.lazy(Provider { PelroTixFragment() })
    }

    override fun injectEmailConsentActivity(activity: EmailConsentActivity) {
        activity.lazyFragment = DoubleCheck.lazy(Provider { EmailConsentFragment() })
    }

    override fun injectLandingActivity(activity: LandingPageActivity) {
        activity.lazyFragment = DoubleCheck.lazy(Provider { LandingPageFragment() })
    }

    override fun injectHomeActivity(activity: HomeActivity) {
        activity.lazyFragment = DoubleCheck.lazy(Provider { HomeFragment() })
    }

    override fun inject(lineUpActivity: LineUpActivity) {
        // LineUpActivity's fragment comes from app.lineup. The join flow's lineup confirmation
        // screen is a separate activity with its own fragment further down.
        lineUpActivity.lazyFragment = DoubleCheck.lazy(Provider { LineUpFragment() })
    }

    override fun inject(playerProfileActivity: PlayerProfileActivity) {
        playerProfileActivity.lazyFragment = DoubleCheck.lazy(Provider { PlayerProfileFragment() })
    }

    override fun inject(kycActivity: KycActivity) {
        kycActivity.lazyFragment = DoubleCheck.lazy(Provider { KycInformationFragment() })
    }

    override fun injectSettings(settingsactivity: com.rensafen.tfc.components.home.profile.userprofile.settings.SettingsActivity) {
        settingsactivity.lazyFragment = DoubleCheck.lazy(Provider { app.settings.SettingsFragment() })
    }

    override fun injectActivity(entryPointActivity: com.rensafen.tfc.components.home.challenges.lineup.joinchallenge.LineupConfirmationScreenActivity) {
        // The join confirmation screen gets JoinChallengeFragment2 from app.challenge.join, and
        // its injector interface is listed by full name in the implements list.
        entryPointActivity.lazyFragment = DoubleCheck.lazy(Provider { app.challenge.join.JoinChallengeFragment2() })
    }

    // Nothing is set on the fragment here, so its lateinit presenter and countrySelectUiItemMapper
    // must be filled before onFinish reads them, or an UninitializedPropertyAccessException is
    // thrown.
    override fun injectActivity(activity: CountrySelectActivity) {
        activity.lazyFragment = DoubleCheck.lazy(Provider { CountrySelectFragment() })
    }

    override fun injectActivity(activity: UserProfileActivity) {
        activity.lazyFragment = DoubleCheck.lazy(Provider { UserProfileFragment() })
    }

    override fun injectWalletConnectActivity(activity: WalletConnectActivity) {
        activity.lazyFragment = DoubleCheck.lazy(Provider { WalletConnectFragment() })
    }

    override fun injectStadiumActivity(stadiumActivity: StadiumActivity) {
        // StadiumActivity gets a plain StadiumFragment. The stadium details screen further down is
        // a separate activity whose presenter is wired by hand.
        stadiumActivity.lazyFragment = DoubleCheck.lazy(Provider { StadiumFragment() })
    }

    // AirdropActivity and AirdropItemActivity get separate holders; the item screen's holder comes
    // from onAirdropItemReady.
    override fun injectAirdropActivity(activity: AirdropActivity) {
        activity.lazyFragment = DoubleCheck.lazy(Provider { AirdropFragment() })
    }

    override fun injectUpgradeConfirmation(upgradeConfirmationActivity: UpgradeConfirmationActivity) {
        upgradeConfirmationActivity.lazyFragment = DoubleCheck.lazy(Provider { UpgradeConfirmationFragment() })
    }

    override fun injectActivity(activity: ChallengeDetailsActivity) {
        activity.lazyFragment = DoubleCheck.lazy(Provider { ChallengeDetailsFragment() })
    }

    override fun inject(activity: RalbeDorActivity) {
        activity.lazyFragment = DoubleCheck.lazy(Provider { RalbeDorFragment() })
    }

    // A new builder is made on every call. fragment must be called before build, or fragment!!
    // throws a NullPointerException.
    override fun fragmentComponentBuilder(): FragmentComponentBuilder =
        object : FragmentComponentBuilder {
            private var fragment: Fragment? = null

            // Returns this so fragment and build can be chained; a second fragment call replaces
            // the first.
            override fun fragment(fragment: Fragment): FragmentComponentBuilder {
                this.fragment = fragment
                return this
            }

            // Each build makes a new AppFragmentComponent from this component and the fragment, so
            // calling build twice yields two separate components.
            override fun build() = AppFragmentComponent(this@AppActivityComponent, fragment!!)
        }

    // Same contract as the fragment builder: view must be set first, or view!! throws.
    override fun viewComponentBuilder(): ViewComponentBuilder =
        object : ViewComponentBuilder {
            private var view: View? = null

            // The last view passed is the one build uses.
            override fun view(view: View): ViewComponentBuilder {
                this.view = view
                return this
            }

            // Each build makes a new AppViewComponent with this component as its first argument.
            override fun build() = AppViewComponent(this@AppActivityComponent, view!!)
        }

    /** No view model of the app is built through Hilt, so the key set is empty. */
    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
        DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
            AppViewModelComponent.hiltViewModelKeys,
            AppViewModelComponent.Builder(singleton)
        )

    override fun injectDropDetailsActivity(activity: com.rensafen.tfc.components.home.shop.drop.dropdetails.DropDetailsActivity) {
        activity.lazyFragment = DoubleCheck.lazy(Provider { app.drop.details.DropDetailsFragment() })
    }

    // The intent extras are read when the provider runs at the first get(), not during this inject
    // call. A missing drop ID gives -1 and a missing quantity gives 1.
    override fun injectOrderSummaryActivity(activity: com.rensafen.tfc.components.home.shop.drop.ordersummary.OrderSummaryActivity) {
        activity.lazyFragment = DoubleCheck.lazy(Provider {
            ordersummary.OrderSummaryFragment().apply {
                // The presenter is built by hand from the extras and singleton services. Its
                // notification bus is set inside apply, before the presenter is handed to the
                // fragment.
                presenter = ordersummary.OrderSummaryPresenter(
                    activity.intent.getLongExtra(ordersummary.OrderSummaryNavigatorImpl.EXTRA_KEY_DROP_ID, -1L),
                    activity.intent.getIntExtra(ordersummary.OrderSummaryNavigatorImpl.EXTRA_KEY_QUANTITY, 1),
                    singleton.dropRepository,
                    singleton.dropEventService,
                    singleton.presenterContext(),
                    singleton.connectivity,
                    singleton.logger
                ).apply { inAppNotificationEventBus = singleton.inAppNotificationEventBus }
                purchaseSuccessfulNavigator = purchasesuccessful.PurchaseSuccessfulNavigatorImpl()
            }
        })
    }

    override fun injectActivity(activity: com.rensafen.tfc.components.home.shop.drop.purchasesuccessful.PurchaseSuccessfulActivity) {
        activity.lazyFragment = DoubleCheck.lazy(Provider { purchasesuccessful.PurchaseSuccessfulFragment() })
    }

    override fun injectActivity(activity: com.rensafen.tfc.components.home.profile.userprofile.followers.FollowersActivity) {
        // app.followers2.FollowersFragment serves this profile followers screen, while the player
        // followers screen below uses app.followers.FollowersFragment. The qualified name picks
        // the right one.
        activity.lazyFragment = DoubleCheck.lazy(Provider { app.followers2.FollowersFragment() })
    }

    override fun inject(activity: com.rensafen.tfc.components.home.profile.userprofile.items.UserItemsActivity) {
        activity.lazyFragment = DoubleCheck.lazy(Provider { app.useritems.UserItemsFragment() })
    }

    override fun inject(activity: com.rensafen.tfc.components.home.challenges.lineup.selectsuperpower.SelectSuperpowerActivity) {
        activity.lazyFragment = DoubleCheck.lazy(Provider { app.superpower2.SelectSuperpowerFragment() })
    }

    override fun inject(activity: com.rensafen.tfc.components.home.challenges.lineup.selectplayer.SelectPlayerMainActivity) {
        activity.lazyFragment = DoubleCheck.lazy(Provider { app.lineup.selectplayer.SelectPlayerMainFragment() })
    }

    override fun inject(activity: com.rensafen.tfc.components.home.challenges.lineup.selectplayer.playerprofile.followers.PlayerFollowersActivity) {
        activity.lazyFragment = DoubleCheck.lazy(Provider { app.followers.FollowersFragment() })
    }

    override fun injectTrivia(triviasingleactivity: com.rensafen.tfc.components.home.challenges.stadium.trivia.single.TriviaSingleActivity) {
        triviasingleactivity.lazyFragment = DoubleCheck.lazy(Provider { app.trivia.TriviaSingleOptionFragment() })
    }

    // app.trivia.singleoption.TriviaSingleOptionFragment is a different class from
    // app.trivia.TriviaSingleOptionFragment above; the full names keep the two trivia screens
    // apart.
    override fun injectTriviaSingleImage(triviaSingleImageActivity: com.rensafen.tfc.components.home.challenges.stadium.trivia.single.images.TriviaSingleImageActivity) {
        triviaSingleImageActivity.lazyFragment = DoubleCheck.lazy(Provider { app.trivia.singleoption.TriviaSingleOptionFragment() })
    }

    override fun inject(activity: com.rensafen.tfc.components.home.challenges.stadium.trivia.multiple.TriviaMultipleActivity) {
        activity.lazyFragment = DoubleCheck.lazy(Provider { trivia.TriviaMultipleOptionFragment() })
    }

    override fun inject(activity: com.rensafen.tfc.components.home.challenges.stadium.trivia.multiple.images.TriviaMultipleImageActivity) {
        activity.lazyFragment = DoubleCheck.lazy(Provider { app.ui.trivia.TriviaMultipleImagesFragment() })
    }

    override fun inject(activity: com.rensafen.tfc.components.home.challenges.stadium.trivia.scale.TriviaScaleActivity) {
        activity.lazyFragment = DoubleCheck.lazy(Provider { app.trivia.scale.TriviaScaleFragment() })
    }

    override fun injectActivity(triviaSortingActivity: com.rensafen.tfc.components.home.challenges.stadium.trivia.sorting.TriviaSortingActivity) {
        triviaSortingActivity.lazyFragment = DoubleCheck.lazy(Provider { app.trivia2.TriviaSortingFragment() })
    }

    override fun injectActivity(activity: com.rensafen.tfc.components.home.challenges.stadium.trivia.fitbattle.TriviaFitBattleActivity) {
        activity.lazyFragment = DoubleCheck.lazy(Provider { app.trivia5.TriviaFitBattleFragment() })
    }

    override fun inject(activity: com.rensafen.tfc.components.home.shop.details.ShopDetailActivity) {
        activity.lazyFragment = DoubleCheck.lazy(Provider { shop.details.ShopDetailsFragment() })
    }

    override fun injectCheckoutDone(activity: com.rensafen.tfc.components.home.shop.checkoutdone.CheckoutDoneActivity) {
        activity.lazyFragment = DoubleCheck.lazy(Provider { app.checkout.CheckoutDoneFragment() })
    }

    override fun injectActivity(stadium: com.rensafen.tfc.components.home.challenges.stadium.details.MainStadiumDetailsActivity) {
        // The challenge extra is required: if getParcelableExtra returns null, !! throws when the
        // fragment is first requested. The navigation direction defaults to 0.
        stadium.lazyFragment = DoubleCheck.lazy(Provider {
            app.stadium.details.MainStadiumDetailsFragment().apply {
                // Unlike the order-summary presenter, this one gets no connectivity check or
                // logger; the fragment receives the logger directly below.
                presenter = app.stadium.details.StadiumDetailsPresenter2(
                    stadium.intent.getParcelableExtra("com.rensafen.tfc.components.home.challenges.stadium.details.MainStadiumDetailsActivity.EXTRA_KEY_CHALLENGE")!!,
                    stadium.intent.getIntExtra("com.rensafen.tfc.components.home.challenges.stadium.details.MainStadiumDetailsActivity.EXTRA_KEY_USER_NAVIGATION_DIRECTION", 0),
                    singleton.presenterContext()
                ).apply { inAppNotificationEventBus = singleton.inAppNotificationEventBus }
                // The helpers are new plain instances for each fragment, and the logger is the
                // shared one from the singleton component.
                singleTopNavigationHelper = app.platform.ChildFragmentSwitcher()
                fragmentHelper = app.platform.FragmentHelper()
                logger = singleton.logger
                // A new StadiumNavigatorImpl is made for each fragment; nothing is shared with the
                // stadium activity injected above.
                stadiumNavigator = app.stadium.StadiumNavigatorImpl()
            }
        })
    }

    override fun inject(webViewActivity: com.rensafen.tfc.components.webview.WebViewActivity) {
        webViewActivity.lazyFragment = DoubleCheck.lazy(Provider { app.injection.webview.WebViewFragment() })
    }

    override fun injectGalvoNexActivity(activity: com.rensafen.tfc.components.home.challenges.stadium.trivia.galvonex.TriviaGalvoNexActivity) {
        activity.lazyFragment = DoubleCheck.lazy(Provider { app.galvonex.GalvoNexFragment() })
    }

    override fun inject(triviaPredictionActivity: com.rensafen.tfc.components.home.challenges.stadium.trivia.prediction.TriviaPredictionActivity) {
        triviaPredictionActivity.lazyFragment = DoubleCheck.lazy(Provider { app.trivia6.TriviaPredictionFragment() })
    }

    override fun inject(activity: com.rensafen.tfc.components.home.shop.coins.EldeLinActivity) {
        // The coin shop's fragment and the billingFlowLauncher below both belong to this one
        // activity component.
        activity.lazyFragment = DoubleCheck.lazy(Provider { app.braralor.EldeLinFragment() })
    }

    /** The coin shop's Play Billing client, one per activity, shared by its fragment and presenter. */
    val billingFlowLauncher: app.billing.purchase.ActivityBillingFlowLauncher by lazy {
        // Runs once, on the first read of billingFlowLauncher, and binds the launcher to this
        // component's activity and the singleton logger. Later reads get the same launcher.
        app.billing.purchase.ActivityBillingFlowLauncher(activity, singleton.logger)
    }

    override fun inject(activity: com.rensafen.tfc.components.home.challenges.zennodex.ZennoDexActivity) {
        activity.lazyFragment = DoubleCheck.lazy(Provider { app.zennodex.ZennoDexFragment() })
    }

    override fun inject(activity: com.rensafen.tfc.components.home.challenges.stadium.details.teamscrore.infographics.InfographicsActivity) {
        activity.lazyFragment = DoubleCheck.lazy(Provider { app.infographics.InfographicsFragment() })
    }

    override fun injectActivity(activity: com.rensafen.tfc.components.home.profile.userprofile.belrarex.MainBelraRexActivity) {
        activity.lazyFragment = DoubleCheck.lazy(Provider { app.belrarex.MainBelraRexFragment() })
    }

    override fun injectRankingUserActivity(activity: com.rensafen.tfc.components.home.challenges.stadium.details.rank.user.RankingUserActivity) {
        activity.lazyFragment = DoubleCheck.lazy(Provider { app.ranking.RankingUserFragment() })
    }

    override fun inject(wardrobeActivity: com.rensafen.tfc.components.home.profile.wardrobe.WardrobeActivity) {
        wardrobeActivity.lazyFragment = DoubleCheck.lazy(Provider { wardrobe.WardrobeFragment() })
    }

    override fun injectActivity(activity: com.rensafen.tfc.components.home.profile.userprofile.challenges.ChallengesActivity) {
        activity.lazyFragment = DoubleCheck.lazy(Provider { app.challenges.ChallengesFragment() })
    }

    override fun injectLeaderboardActivity(activity: com.rensafen.tfc.components.home.leaderboard.all.LeaderboardAllActivity) {
        activity.lazyFragment = DoubleCheck.lazy(Provider { app.leaderboard3.LeaderboardAllFragment() })
    }

    override fun inject(mainBradaNiaActivity: com.rensafen.tfc.components.home.shop.talnotor.burn.MainBradaNiaActivity) {
        mainBradaNiaActivity.lazyFragment = DoubleCheck.lazy(Provider { bradania.MainBradaNiaFragment() })
    }

    // The burn main screen and the burner screen are separate activities with separate holders.
    // burnSelectionEventBus lives on each activity's own component, so a selection is shared only
    // within one activity.
    override fun inject(burnerActivity: com.rensafen.tfc.components.home.shop.talnotor.burn.BurnerActivity) {
        burnerActivity.lazyFragment = DoubleCheck.lazy(Provider { bradania.BurnerFragment() })
    }

    /** The burn selection shared by the burn screen and its requirement pages. */
    val burnSelectionEventBus: app.event.EventChannel<bradania.CurrentSelection> by lazy { app.event.MessageEventBus() }

    // Named by its interface differently from the inject methods, it does the same job: it
    // installs the lazy fragment holder for the airdrop item screen.
    override fun onAirdropItemReady(activity: com.rensafen.tfc.components.home.airdrop.item.AirdropItemActivity) {
        activity.lazyFragment = DoubleCheck.lazy(Provider { airdrop.item.AirdropItemFragment() })
    }

    override fun injectOnBoardingSkin(activity: com.rensafen.tfc.components.onboarding.skin.OnBoardingSkinActivity) {
        activity.lazyFragment = DoubleCheck.lazy(Provider { app.onboarding.SkinFragment() })
    }

    override fun inject(activity: com.rensafen.tfc.components.onboarding.type.OnBoardingTypeActivity) {
        activity.lazyFragment = DoubleCheck.lazy(Provider { app.onboarding2.OnboardingTypeFragment() })
    }

    // The full-profile activity uses app.playerprofile.PlayerProfileFullFragment, while
    // PlayerProfileActivity above uses app.playerprofile2.PlayerProfileFragment.
    override fun injectPlayerProfile(playerProfileFullActivity: com.rensafen.tfc.components.home.challenges.lineup.selectplayer.playerprofile.PlayerProfileFullActivity) {
        playerProfileFullActivity.lazyFragment = DoubleCheck.lazy(Provider { app.playerprofile.PlayerProfileFullFragment() })
    }

    // ActivityLogFragment is the import alias of activity.ActivityFragment.
    override fun injectActivity(activity: com.rensafen.tfc.components.home.challenges.activity.ActivityActivity) {
        activity.lazyFragment = DoubleCheck.lazy(Provider { ActivityLogFragment() })
    }

    override fun inject(activity: com.rensafen.tfc.components.home.profile.userprofile.ar.ArActivity) {
        activity.lazyFragment = DoubleCheck.lazy(Provider { app.ar.ArFragment() })
    }

    // The body onboarding screen gets onboarding.skin.BodySkinFragment, not the
    // app.onboarding.SkinFragment that the skin screen gets.
    override fun injectOnBoardingBody(activity: com.rensafen.tfc.components.onboarding.body.OnBoardingBodyActivity) {
        activity.lazyFragment = DoubleCheck.lazy(Provider { onboarding.skin.BodySkinFragment() })
    }
}
