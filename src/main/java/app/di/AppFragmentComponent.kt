/*
 * Builds and injects every field of one fragment by hand. Each inject method reads the start
 * intent of the hosting activity and constructs the screen's presenter from services shared on the
 * singleton component. It then sets the presenter's inAppNotificationEventBus and fills the
 * fragment's adapters, ui mappers, paging helpers and navigators with new instances. The singleton
 * and activity properties forward to the activity component and the attached activity, so
 * injection has to happen while the fragment is attached. Private helpers assemble multi-type list
 * adapters from delegates keyed by model class. The same component also builds view components for
 * views inside the fragment and the view-model factory for the fragment.
 */
package app.di

import airdrop.AirdropFragment
import airdrop.AirdropPresenterImpl
import app.platform.GlideImageLoader
import talnotor.TalnoTorFragmentComponent
import app.ralbedor.RalbeDorFragment
import app.ralbedor.RalbeDorFragmentComponent
import app.ralbedor.RalbeDorPayload
import app.ralbedor.RalbeDorPresenterImpl
import talnotor.UpgradeConfirmationFragment
import talnotor.UpgradePayload
import talnotor.UpgradePresenterImpl
import android.view.View
import androidx.fragment.app.Fragment
import app.consent.ConsentFragmentInjector
import app.landing.LandingFragmentInjector
import app.onboarding.hilt.UsernameNavigatorImpl
import app.pelrotix.DefaultPelroTixLauncher
import android.os.Looper
import app.avatar.PixelCopyHelper
import app.marketplace.MarketplaceItem
import app.pelrotix.PelroTixFragment
import app.introvideo.IntroVideoFragmentInjector
import onboarding.dresser.DresserFragment
import onboarding.dresser.DresserPresenter
import app.onboarding.hilt.OnBoardingUsernamePresenter
import app.onboarding.hilt.OnboardingFragmentInjector
import app.onboarding.hilt.UsernameFragment
import app.ui.titlestrip.TitleCharAdapter
import introvideo.ActivityIntroNavigator
import introvideo.IntroVideoFragment
import introvideo.IntroVideoPresenterImpl
import app.pelrotix.PelroTixPresenterImpl
import app.platform.PixelCopyFiles
import app.redeem2.RedeemFragment
import app.redeem2.RedeemFragmentInjector
import app.redeem2.RedeemNavigatorImpl
import app.redeem2.RedeemPresenter
import onboarding.consent.EmailConsentFragment
import onboarding.consent.EmailConsentNavigatorImpl
import onboarding.consent.EmailConsentPresenter
import airdrop.AirdropFallback
import app.challenges.discovery.DetailsListener
import app.challenges.discovery.DiscoveryChallengeAdapter
import app.challenges.discovery.DiscoveryFragment
import app.challenges.discovery.DiscoveryFragment2
import app.challenges.discovery.DiscoveryPresenter2
import app.challenges.discovery.DiscoveryUiItemMapper2
import app.challenges.discovery.MainDiscoveryPresenter
import app.platform.EndlessScrollListener
import kotlinx.coroutines.Dispatchers
import app.util.isLive
import app.home.presenter.HomeFragment
import app.home.presenter.HomePresenter
import app.home.presenter.HomePresenterViewInjector
import app.home.presenter.ShopDestination
import app.platform.ChildFragmentSwitcher
import app.shop.remote.ShopLandingItemRemoteDataSource
import app.shop.remote.ShopSubcategoryRemoteDataSource
import app.landing.LandingNavigatorImpl
import app.landing.LandingPageFragment
import app.landing.LandingPagePresenter
import app.launcher.LauncherFragmentInjector
import app.platform.ActivityDynamicLinkSource
import app.platform.AppUpdateHelper
import app.auth.FirebaseTokenFetcher
import app.platform.PlayerManager
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.OAuthProvider
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.managers.ViewComponentManager
import dagger.hilt.internal.GeneratedComponent
import launcher.LauncherFragment
import launcher.LauncherPresenter
import app.platform.AppFclHelper
import app.walletconnect.WalletConnectFragmentInjector
import accountdelete.AccountDeleteFragment
import accountdelete.AccountDeletePresenterImpl
import accountdelete.BottomSheetInjector as AccountDeleteInjector
import app.error.ErrorPresenter
import walletconnect.WalletConnectFragment
import walletconnect.WalletConnectPresenter
import shop.main.ShopMainFragment
import shop.main.ShopMainFragmentInjector
import shop.main.ShopMainPresenter
import shop.landing.ShopLandingFragment
import shop.landing.ShopLandingFragmentInjector
import shop.landing.ShopLandingPresenterImpl
import shop.landing.ShopLandingUiMapper
import shop.EmptyStateDelegate
import shop.LandingDelegate
import shop.MarketplaceDelegate
import shop.ShopHeaderAdapterDelegate
import shop.ShopItemViewHolder
import shop.ShopListItem
import activity.ActivityFragment as ActivityLogFragment
import activity.ActivityItem as ActivityLogItem
import activity.ActivityPresenter as ActivityLogPresenter
import activity.ActivityRef as ActivityLogRef
import activity.ActivityUiItemMapper as ActivityLogItemMapper
import activity.ClickableViewHolder as ActivityLogViewHolder
import activity.DateSeparatorDelegate as ActivityLogDateSeparatorDelegate
import activity.FragmentInjector as ActivityLogFragmentInjector
import activity.ActivityNavigator as ActivityLogNavigator
import activity.XpHeaderDelegate as ActivityLogXpHeaderDelegate
import activity.XpItemDelegate as ActivityLogXpItemDelegate
import activity.ScoreHeaderDelegate as ActivityLogScoreHeaderDelegate
import activity.ScoreItemDelegate as ActivityLogScoreItemDelegate
import activity.NoActivityDelegate as ActivityLogNoActivityDelegate
import activity.ItemDecoratorDelegate as ActivityLogItemDecoratorDelegate
import activity.CoinsItemDelegate as ActivityLogCoinsItemDelegate

/**
 * Hand-written fragment component, one per fragment instance: it sets every injected field of the
 * fragment (presenter, navigators, helpers) and builds the view components of views inside it.
 *
 * A later part adds its fragment injector interface (`app.di.AppModuleBase` lists them all) to the
 * implements list and its inject method below; objects shared with the rest of the app come from
 * [singleton], activity-bound ones are made from [activity].
 */
class AppFragmentComponent(
    val activityComponent: AppActivityComponent,
    val fragment: Fragment
) : FragmentComponent,
    GeneratedComponent,
    LauncherFragmentInjector,
    LandingFragmentInjector,
    RedeemFragmentInjector,
    app.pelrotix.PresenterFragmentInjector,
    OnboardingFragmentInjector,
    IntroVideoFragmentInjector,
    onboarding.dresser.ActivityInjector,
    ConsentFragmentInjector,
    WalletConnectFragmentInjector,
    AccountDeleteInjector,
    HomePresenterViewInjector,
    ShopMainFragmentInjector,
    ShopLandingFragmentInjector,
    app.shopsearch.ShopFragmentInjector,
    app.shopsearch.ShopComponent,
    app.shop.items.RedeemFragmentInjector,
    app.shop.subcategory.FragmentInjector,
    DetailsListener,
    app.challenges.discovery.FragmentInjector,
    airdrop.FragmentInjector,
    TalnoTorFragmentComponent,
    RalbeDorFragmentComponent,
    ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
    app.challenges.summary.HoldToTalkFragmentInjector,
    challenge.summary.PresenterSupportFragmentInjector,
    app.challenges.summary2.LegacyFragmentInjector,
    app.challenge.summary.HiltFragmentInjector,
    app.challenge.userxp.FragmentComponent,
    app.teamsummary.MvpFragmentComponent,
    leaderboard2.MvpFragmentInjector,
    app.fragment.FragmentComponentInjector,
    app.challenge.join.FragmentInjector,
    app.challenge.join.MvpFragmentInjector,
    app.settings.SettingsFragmentInjector,
    app.drop.ui.DropFragmentInjector,
    app.challenge.details.FragmentInjection,
    app.userprofile.UserProfileFragmentInjection,
    app.lineup.FragmentComponent,
    app.melvalio.MelvaLioFragmentInjector,
    app.stadium.FragmentInjector,
    app.drop.ui.DropListFragmentInjector,
    app.dropdetails.DropDetailsFragmentInjector,
    purchasesuccessful.ActivityFragmentComponent,
    app.followers2.FollowersFragmentInjector,
    app.superpower2.SuperpowerFragmentInjector,
    app.lineup.selectplayer.FragmentInjector,
    app.lineup.selectplayer.FavoritePlayersInjector,
    app.followers.FollowersFragmentInjector,
    app.wallcontent.WallContentFragmentInjector,
    app.countdown.FragmentInjector,
    app.hilt.presenter.PresenterFragmentInjector,
    shop.category.BottomSheetInjector,
    shop.details.ShopFragmentInjector,
    app.shop.checkout.BottomSheetInjector,
    app.bottomsheet.BottomSheetInjector,
    app.checkout.ActivityComponent,
    app.useritems.UserItemsFragmentComponent,
    app.trivia.TriviaFragmentInjector,
    app.injection.webview.WebViewFragmentInjector,
    app.trivia6.TriviaFragmentInjector,
    trivia.TriviaFragmentComponent,
    app.ui.trivia.TriviaFragmentInjector,
    app.braralor.FragmentInjector,
    app.injection.kyc.KycFragmentInjector,
    app.country.CountrySelectFragmentInjector,
    app.trivia.singleoption.PresenterFragmentInjector,
    app.trivia5.TriviaFragmentInjection,
    app.trivia.scale.TriviaScaleFragmentComponent,
    app.trivia2.ViewFragmentInjector,
    app.galvonex.GalvoNexFragmentInjector,
    app.zennodex.HiltFragmentInjector,
    app.infographics.FragmentInjector,
    app.belrarex.ListFragmentComponent,
    app.belrarex.MvpFragmentInjector,
    app.ranking.HiltFragmentInjector,
    app.injection.bottomsheet.BottomSheetInjector,
    bottomsheet.BottomSheetInjector,
    wardrobe.DialogInjector,
    app.challenges.ChallengesFragmentInjector,
    app.stadium.topfive.DialogFragmentInjector,
    app.livescore.FragmentInjector,
    app.challenges.coins.FragmentInjector,
    app.hilt.bottomsheet.BottomSheetInjector,
    zenvirix.ZenviRixFragmentInjector,
    app.leaderboard3.LeaderboardFragmentInjector,
    app.leaderboard.ranklist.ScoreFragmentInjector,
    talnotor.TalnoTorViewComponent,
    bradania.PresenterFragmentInjector,
    bradania.BradaNiaListFragmentInjector,
    bradania.BurnerFragmentInjector,
    airdrop.item.FragmentInjector,
    app.onboarding.OnBoardingInjector,
    app.onboarding2.OnboardingFragmentInjector,
    app.teamselect.FragmentInjector,
    app.hilt.fragment.FragmentInjector,
    app.hilt.mvp.MvpFragmentInjector,
    app.playerprofile.FragmentInjector,
    ralnetec.ZenviRixFragmentInjector,
    app.melteren.MelteRenFragmentInjector,
    ActivityLogFragmentInjector,
    app.hilt.fragment2.FragmentInjector,
    app.ar.ArFragmentComponent,
    app.onboardingskin.OnboardingSkinFragmentInjector,
    app.login.BottomSheetInjector,
    app.teamscore.MvpFragmentInjector,
    app.playerprofile2.PlayerProfileFragmentInjector,
    DefaultViewModelFactories.FragmentEntryPoint {

    // A computed property, not a stored field: each read goes through activityComponent.singleton,
    // so this component keeps no reference of its own and always sees whatever singleton the
    // activity component returns.
    val singleton: AppSingletonComponent get() = activityComponent.singleton

    // Each read calls fragment.requireActivity(), which throws IllegalStateException while the
    // fragment is not attached to an activity, so every inject method must run on an attached
    // fragment. Methods that use the activity several times copy it into a local val of the same
    // name, which shadows this property and calls requireActivity only once.
    val activity get() = fragment.requireActivity()

    // Fills app.challenges.summary's ChallengeSummaryFragment. The presenter reads the challenge
    // id from the start intent (-1 when that extra is absent) and a user id. The fragment gets its
    // own child-fragment switcher, video player and pixel-copy helpers built on the activity.
    override fun inject(fragment: app.challenges.summary.ChallengeSummaryFragment) {
        val activity = activity
        // apply sets inAppNotificationEventBus on the new presenter before the assignment runs, so
        // the fragment never holds this presenter without the bus. Nearly every presenter in this
        // component is finished the same way.
        fragment.presenter = app.challenges.summary.ChallengeSummaryPresenter(
            activity.intent.getLongExtra(com.rensafen.tfc.components.home.challenges.summary.ChallengeSummaryActivity.EXTRA_KEY_CHALLENGE_ID, -1L),
            // 0 asks for the challenge-wide summary without a user.
            activity.intent.getLongExtra(com.rensafen.tfc.components.home.challenges.summary.ChallengeSummaryActivity.EXTRA_KEY_USER_ID, 0L),
            singleton.userChallengeRepository,
            singleton.presenterContext(),
            singleton.connectivity,
            singleton.logger
        ).apply { inAppNotificationEventBus = singleton.inAppNotificationEventBus }
        fragment.singleTopChildFragmentNavigationHelper = ChildFragmentSwitcher()
        fragment.networkImageLoader = singleton.imageLoader
        // PlayerManager gets null as its second argument here and on most screens. The
        // purchase-successful screen is the one that passes singleton.exoPlayerCache instead.
        fragment.videoPlayer = PlayerManager(activity, null)
        // PixelCopyHelper receives the main looper, the Main and IO dispatchers and its own
        // PixelCopyFiles. The interFilHelper set next is a second PixelCopyFiles instance over the
        // same activity, not the same object.
        fragment.pixelCopyHelper = PixelCopyHelper(
            singleton.logger, Looper.getMainLooper(), Dispatchers.Main, Dispatchers.IO, PixelCopyFiles(activity)
        )
        fragment.interFilHelper = PixelCopyFiles(activity)
    }

    // challenge.summary's ChallengeSummaryFragment differs from the screen above. Nothing is read
    // from the intent and only the presenter is set, built with keyValueStore as its fifth
    // argument.
    override fun inject(challengeSummaryFragment: challenge.summary.ChallengeSummaryFragment) {
        challengeSummaryFragment.presenter = challenge.summary.ChallengeSummaryPresenterImpl(
            singleton.userChallengeRepository,
            singleton.presenterContext(),
            singleton.connectivity,
            singleton.logger,
            singleton.keyValueStore
        ).apply { inAppNotificationEventBus = singleton.inAppNotificationEventBus }
    }

    // User XP screen: only the presenter is set. It is built from the shared user-challenge
    // repository, a fresh presenterContext() call and the common connectivity and logger.
    override fun inject(fragment: app.challenge.userxp.UserXpFragment) {
        fragment.presenter = app.challenge.userxp.UserXpPresenter(
            singleton.userChallengeRepository,
            singleton.presenterContext(),
            singleton.connectivity,
            singleton.logger
        ).apply { inAppNotificationEventBus = singleton.inAppNotificationEventBus }
    }

    // Team summary takes the same four presenter inputs as the user XP screen. No adapter, loader
    // or navigator is set on this fragment.
    override fun injectFragment(summaryFragment: app.teamsummary.TeamSummaryFragment) {
        summaryFragment.presenter = app.teamsummary.TeamPresenter(
            singleton.userChallengeRepository,
            singleton.presenterContext(),
            singleton.connectivity,
            singleton.logger
        ).apply { inAppNotificationEventBus = singleton.inAppNotificationEventBus }
    }

    // Leaderboard2 uses the same four presenter inputs, and the fragment also gets the shared
    // singleton image loader.
    override fun inject(fragment: leaderboard2.LeaderboardFragment) {
        fragment.presenter = leaderboard2.LeaderBoardPresenter(
            singleton.userChallengeRepository,
            singleton.presenterContext(),
            singleton.connectivity,
            singleton.logger
        ).apply { inAppNotificationEventBus = singleton.inAppNotificationEventBus }
        fragment.networkImageLoader = singleton.imageLoader
    }

    // The coins summary uses app.challenge.summary.ChallengeSummaryPresenterImpl with four
    // arguments and no keyValueStore. The challenge.summary and summary2 presenters of the same
    // simple name take five.
    override fun inject(userCoinsSummaryFragment: app.challenge.summary.UserCoinsSummaryFragment) {
        userCoinsSummaryFragment.presenter = app.challenge.summary.ChallengeSummaryPresenterImpl(
            singleton.userChallengeRepository,
            singleton.presenterContext(),
            singleton.connectivity,
            singleton.logger
        ).apply { inAppNotificationEventBus = singleton.inAppNotificationEventBus }
    }

    // summary2's presenter has the same argument list as challenge.summary's, keyValueStore
    // included. Only the presenter is set.
    override fun inject(challengeSummaryFragment: app.challenges.summary2.ChallengeSummaryFragment) {
        challengeSummaryFragment.presenter = app.challenges.summary2.ChallengeSummaryPresenterImpl(
            singleton.userChallengeRepository,
            singleton.presenterContext(),
            singleton.connectivity,
            singleton.logger,
            singleton.keyValueStore
        ).apply { inAppNotificationEventBus = singleton.inAppNotificationEventBus }
    }

    // Launcher: the presenter combines the user service and session with an AppUpdateHelper and an
    // ActivityDynamicLinkSource, both over this activity, plus an int status from the intent (0
    // when the extra is absent). The five navigators that follow are fresh instances with no
    // arguments.
    override fun injectFragment(fragment: LauncherFragment) {
        val activity = activity
        fragment.presenter = LauncherPresenter(
            singleton.userService,
            AppUpdateHelper(activity),
            // 401 or 406 when the launcher is restarted by ActivityLauncher.handleStatusCode
            activity.intent.getIntExtra("CODE", 0),
            ActivityDynamicLinkSource(activity),
            singleton.logger,
            singleton.connectivity,
            singleton.presenterContext(),
            singleton.userSession
        )
        fragment.landingNavigator = LandingNavigatorImpl()
        fragment.emailConsentNavigator = EmailConsentNavigatorImpl()
        fragment.redeemNavigator = RedeemNavigatorImpl()
        fragment.homeNavigator = app.challenges.discovery.HomeNavigatorImpl()
        fragment.userProfileNavigator = app.userprofile.UserProfileNavigator()
    }

    // Redeem: a missing code extra becomes an empty string through ?:, so the presenter's first
    // argument is never null. The fragment also gets its own player and a DefaultPelroTixLauncher.
    override fun injectFragment(fragment: RedeemFragment) {
        val activity = activity
        fragment.presenter = RedeemPresenter(
            activity.intent.getStringExtra(
                "com.rensafen.tfc.components.home.redeem.RedeemActivity.EXTRA_KEY_REDEEMABLE_CODE"
            ) ?: "",
            singleton.redeemCodeService,
            singleton.dateFormatter,
            singleton.connectivity,
            singleton.logger,
            singleton.presenterContext()
        ).apply { inAppNotificationEventBus = singleton.inAppNotificationEventBus }
        fragment.videoPlayer = PlayerManager(activity, null)
        fragment.pelroTixNavigator = DefaultPelroTixLauncher()
    }

    // Username step: the dynamic-link extra gets the same empty-string fallback as on redeem.
    // Besides the presenter, the fragment gets a TitleCharAdapter and navigators for the landing
    // page, redeem and the intro video.
    override fun inject(fragment: UsernameFragment) {
        val activity = activity
        fragment.presenter = OnBoardingUsernamePresenter(
            singleton.userService,
            activity.intent.getStringExtra(
                "com.rensafen.tfc.components.onboarding.username.OnBoardingUsernameActivity.EXTRA_KEY_DYN_LINK"
            ) ?: "",
            singleton.keyValueStore,
            singleton.presenterContext(),
            singleton.connectivity,
            singleton.logger
        ).apply { inAppNotificationEventBus = singleton.inAppNotificationEventBus }
        fragment.adapter = TitleCharAdapter()
        fragment.landingPageNavigator = LandingNavigatorImpl()
        fragment.redeemNavigator = RedeemNavigatorImpl()
        fragment.introVideoNavigator = ActivityIntroNavigator()
    }

    // The dresser presenter takes no constructor arguments and is given no bus. It is the only
    // field this method sets.
    override fun inject(dresserFragment: DresserFragment) {
        dresserFragment.presenter = DresserPresenter()
    }

    // Intro video: the presenter needs keyValueStore and the common helpers. The player reads the
    // activity property directly, which calls requireActivity once.
    override fun injectIntroVideoFragment(fragment: IntroVideoFragment) {
        fragment.presenter = IntroVideoPresenterImpl(
            singleton.keyValueStore,
            singleton.presenterContext(),
            singleton.connectivity,
            singleton.logger
        ).apply { inAppNotificationEventBus = singleton.inAppNotificationEventBus }
        fragment.videoPlayer = PlayerManager(activity, null)
    }

    // PelroTix: a missing redeemed-items extra becomes emptyList() instead of null. The presenter
    // gets the user service, and the fragment gets two pixel-copy objects, the image loader, a
    // player and a wardrobe navigator.
    override fun injectFragment(pelroTixFragment: PelroTixFragment) {
        val activity = activity
        pelroTixFragment.presenter = PelroTixPresenterImpl(
            activity.intent.getParcelableArrayListExtra<MarketplaceItem>(
                "com.rensafen.tfc.components.home.redeem.pelrotix.PelroTixActivity.EXTRA_REDEEMED_ITEMS_KEY"
            ) ?: emptyList(),
            singleton.userService,
            singleton.connectivity,
            singleton.logger,
            singleton.presenterContext()
        ).apply { inAppNotificationEventBus = singleton.inAppNotificationEventBus }
        pelroTixFragment.pixelCopyHelper = PixelCopyHelper(
            singleton.logger, Looper.getMainLooper(), Dispatchers.Main, Dispatchers.IO, PixelCopyFiles(activity)
        )
        pelroTixFragment.interFilHelper = PixelCopyFiles(activity)
        pelroTixFragment.networkImageLoader = singleton.imageLoader
        pelroTixFragment.videoPlayer = PlayerManager(activity, null)
        pelroTixFragment.wardrobeNavigator = wardrobe.WardrobeNavigator()
    }

    // Email consent step: the dynamic link feeds the presenter and is empty when absent. The
    // fragment's two navigators lead to the landing page and the username step.
    override fun injectEmailConsentFragment(fragment: EmailConsentFragment) {
        val activity = activity
        fragment.presenter = EmailConsentPresenter(
            singleton.userService,
            activity.intent.getStringExtra(
                "com.rensafen.tfc.components.onboarding.consent.EmailConsentActivity.EXTRA_KEY_DYN_LINK"
            ) ?: "",
            singleton.presenterContext(),
            singleton.connectivity,
            singleton.logger
        ).apply { inAppNotificationEventBus = singleton.inAppNotificationEventBus }
        fragment.landingPageNavigator = LandingNavigatorImpl()
        fragment.onBoardingUsernameNavigator = UsernameNavigatorImpl()
    }

    // Landing page: the presenter takes nine shared services, the dynamic link (empty when absent)
    // and the usual helpers. The fragment's googleSignInAccountHelper is that same singleton
    // signInProvider, so screen and presenter share one sign-in provider object.
    override fun injectFragment(fragment: LandingPageFragment) {
        val activity = activity
        fragment.presenter = LandingPagePresenter(
            singleton.userSession,
            singleton.signInProvider,
            singleton.notificationSender,
            singleton.authService,
            singleton.userService,
            singleton.fcmTokenService,
            singleton.fcmTopicService,
            singleton.keyValueStore,
            singleton.logger,
            activity.intent.getStringExtra(
                "com.rensafen.tfc.components.landing.LandingPageActivity.EXTRA_KEY_DYN_LINK"
            ) ?: "",
            singleton.presenterContext(),
            singleton.connectivity
        ).apply { inAppNotificationEventBus = singleton.inAppNotificationEventBus }
        fragment.videoPlayer = PlayerManager(activity, null)
        fragment.googleSignInAccountHelper = singleton.signInProvider
        fragment.emailConsentNavigator = EmailConsentNavigatorImpl()
        fragment.redeemCodeNavigator = RedeemNavigatorImpl()
        // FirebaseTokenFetcher gets the default FirebaseAuth instance and an OAuthProvider builder
        // for the provider id given here, not a built provider, along with the activity and
        // logger.
        fragment.signWithAppleHelper = FirebaseTokenFetcher(activity, singleton.logger, FirebaseAuth.getInstance(), OAuthProvider.newBuilder("apple.com"))
    }

    // Home: each remote data source gets its own API object from singleton.data.create plus the
    // shared requestHandler. Both sources are therefore new on every injection rather than shared
    // singletons.
    override fun injectHomeFragment(fragment: HomeFragment) {
        fragment.presenter = HomePresenter(
            singleton.shopItemService,
            ShopLandingItemRemoteDataSource(
                singleton.data.create(ShopLandingItemRemoteDataSource.ShopLandingItemApi::class.java),
                singleton.requestHandler
            ),
            ShopSubcategoryRemoteDataSource(
                singleton.data.create(ShopSubcategoryRemoteDataSource.ShopSubcategoryApi::class.java),
                singleton.requestHandler
            ),
            singleton.userService,
            // No caller opens home on a shop destination, so no tab is preselected.
            ShopDestination.ShopAll,
            singleton.presenterContext(),
            singleton.connectivity,
            singleton.logger
        ).apply { inAppNotificationEventBus = singleton.inAppNotificationEventBus }
        fragment.singleTopChildFragmentNavigationHelper = ChildFragmentSwitcher()
        fragment.broadcastEventBus = singleton.broadcastEventBus
        fragment.airdropNavigator = AirdropFallback()
    }

    // Account deletion: apply here sets googleSignInAccountHelper to the singleton signInProvider
    // and does not set inAppNotificationEventBus. The sheet gets a new ErrorPresenter as its
    // delegate.
    override fun injectBottomSheet(accountDeleteFragment: AccountDeleteFragment) {
        accountDeleteFragment.presenter = AccountDeletePresenterImpl(
            singleton.userService,
            singleton.connectivity,
            singleton.logger,
            singleton.presenterContext()
        ).apply { googleSignInAccountHelper = singleton.signInProvider }
        accountDeleteFragment.delegate = ErrorPresenter()
        // A new GlideImageLoader is made here instead of using the shared singleton.imageLoader.
        // The upgrade confirmation screen below does the same.
        accountDeleteFragment.networkImageLoader = GlideImageLoader()
    }

    // Wallet connect: AppFclHelper is built on the activity with the singleton's gson and logger.
    // The bag-opening and burner screens each make their own AppFclHelper the same way.
    override fun injectWalletConnectFragment(fragment: WalletConnectFragment) {
        fragment.presenter = WalletConnectPresenter(
            singleton.userService,
            AppFclHelper(activity, singleton.data.gson, singleton.logger),
            singleton.presenterContext(),
            singleton.connectivity,
            singleton.logger
        ).apply { inAppNotificationEventBus = singleton.inAppNotificationEventBus }
    }

    // Airdrop: the presenter is built from the user service and the common helpers. The fragment
    // also gets an AirdropItemActivityNavigator.
    override fun injectFragment(fragment: AirdropFragment) {
        fragment.presenter = AirdropPresenterImpl(
            singleton.userService,
            singleton.logger,
            singleton.connectivity,
            singleton.presenterContext()
        ).apply { inAppNotificationEventBus = singleton.inAppNotificationEventBus }
        fragment.airdropItemNavigator = airdrop.item.AirdropItemActivityNavigator()
    }

    // The upgrade payload is read first with !!. If the activity was started without it,
    // NullPointerException is thrown before any fragment field is set.
    override fun injectTalnoTorFragment(fragment: UpgradeConfirmationFragment) {
        val payload = activity.intent.getParcelableExtra<UpgradePayload>(
            "com.rensafen.tfc.components.home.shop.talnotor.UpgradeConfirmationActivity.EXTRA_PAYLOAD_KEY"
        )!!
        fragment.presenter = UpgradePresenterImpl(
            payload,
            singleton.lorleRaService,
            singleton.connectivity,
            singleton.logger,
            singleton.presenterContext()
        ).apply { inAppNotificationEventBus = singleton.inAppNotificationEventBus }
        fragment.networkImageLoader = GlideImageLoader()
    }

    // onItemSelected fills DiscoveryFragment. MainDiscoveryPresenter gets the challenge and user
    // services plus two event buses from the singleton: the app-wide broadcast bus and
    // discoveryCompetitionEventBus.
    override fun onItemSelected(fragment: DiscoveryFragment) {
        fragment.presenter = MainDiscoveryPresenter(
            singleton.challengeService,
            singleton.userService,
            singleton.broadcastEventBus,
            singleton.discoveryCompetitionEventBus,
            singleton.connectivity,
            singleton.logger,
            singleton.presenterContext()
        ).apply { inAppNotificationEventBus = singleton.inAppNotificationEventBus }
        // DiscoveryChallengeAdapter gets the date formatter, image loader, logger and
        // exoPlayerCache. DiscoveryFragment2 and the user challenges list build it with the same
        // four arguments, each as its own instance.
        fragment.competitionsAdapter = DiscoveryChallengeAdapter(singleton.dateFormatter, singleton.imageLoader, singleton.logger, singleton.exoPlayerCache)
        fragment.activityNavigator = ActivityLogNavigator()
    }

    // DiscoveryFragment2: the presenter adds keyValueStore to MainDiscoveryPresenter's inputs. The
    // fragment gets a ui mapper on Dispatchers.Default, the discovery adapter, a paging listener
    // and five navigators.
    override fun injectFragment(fragment: DiscoveryFragment2) {
        fragment.presenter = DiscoveryPresenter2(
            singleton.challengeService,
            singleton.userService,
            singleton.broadcastEventBus,
            singleton.discoveryCompetitionEventBus,
            singleton.keyValueStore,
            singleton.connectivity,
            singleton.logger,
            singleton.presenterContext()
        ).apply { inAppNotificationEventBus = singleton.inAppNotificationEventBus }
        fragment.uiItemMapper = DiscoveryUiItemMapper2(Dispatchers.Default)
        fragment.adapter = DiscoveryChallengeAdapter(singleton.dateFormatter, singleton.imageLoader, singleton.logger, singleton.exoPlayerCache)
        fragment.recyclerViewPagingHelper = EndlessScrollListener()
        fragment.challengeDetailsNavigator = app.challenge.details.ChallengeDetailsNavigator()
        fragment.challengeSummaryNavigator = app.challenges.summary.ChallengeSummaryNavigatorImpl()
        fragment.kycNavigator = app.injection.kyc.KycActivityLauncher()
        fragment.discoveryNavigator = app.stadium.StadiumNavigatorImpl()
        // The ranking screen reads its challenge id under
        // RankingNavigatorImpl.EXTRA_KEY_CHALLENGE_ID, and that is the class given here as
        // zennoDexNavigator.
        fragment.zennoDexNavigator = app.zennodex.RankingNavigatorImpl()
    }

    // RalbeDor: the presenter is built from the payload extra alone, and no
    // inAppNotificationEventBus is set. The !! throws NullPointerException when the payload is
    // absent.
    override fun inject(fragment: RalbeDorFragment) {
        fragment.presenter = RalbeDorPresenterImpl(
            activity.intent.getParcelableExtra<RalbeDorPayload>(
                "com.rensafen.tfc.components.home.challenges.details.ralbedor.RalbeDorActivity.EXTRA_KEY_PAYLOAD"
            )!!
        )
    }

    // Shop main: the presenter needs only the broadcast bus and a presenter context. The fragment
    // gets a ShopCategoryNavigatorImpl.
    override fun injectShopMainFragment(fragment: ShopMainFragment) {
        fragment.presenter = ShopMainPresenter(
            singleton.broadcastEventBus,
            singleton.presenterContext()
        ).apply { inAppNotificationEventBus = singleton.inAppNotificationEventBus }
        fragment.shopCatNavigator = shop.category.ShopCategoryNavigatorImpl()
    }

    // Shop search main: only the presenter is set, built from the user service, the broadcast bus
    // and the common helpers.
    override fun inject(fragment: app.shopsearch.ShopSearchMainFragment) {
        fragment.presenter = app.shopsearch.ShopSearchMainPresenter(
            singleton.userService,
            singleton.broadcastEventBus,
            singleton.presenterContext(),
            singleton.connectivity,
            singleton.logger
        ).apply { inAppNotificationEventBus = singleton.inAppNotificationEventBus }
    }

    // injectRedeemFragment fills app.shop.items.ShopSubCategoryItemsFragment. The overload for
    // app.shop.subcategory below sets the same seven fields, with a presenter that takes the same
    // six arguments in the same order.
    override fun injectRedeemFragment(subCategoryItemsFragment: app.shop.items.ShopSubCategoryItemsFragment) {
        subCategoryItemsFragment.presenter = app.shop.items.SubCategoryItemsPresenter(
            singleton.broadcastEventBus,
            singleton.shopItemService,
            singleton.userService,
            singleton.connectivity,
            singleton.logger,
            singleton.presenterContext()
        ).apply { inAppNotificationEventBus = singleton.inAppNotificationEventBus }
        // Each shopItemsAdapter() call builds a new adapter with new delegates and a new
        // main-thread Handler, so the two sub-category screens never share list state.
        subCategoryItemsFragment.adapter = shopItemsAdapter()
        subCategoryItemsFragment.shopUiMapper = shopitems.ShopItemsScreenUiMapper(Dispatchers.Default)
        subCategoryItemsFragment.recyclerViewPagingHelper = EndlessScrollListener()
        subCategoryItemsFragment.recyclerViewOnScrollVisibilityHelper = app.platform.RecyclerViewVisibilityHelper(singleton.logger)
        subCategoryItemsFragment.shopDetailsNavigator = shop.details.ShopDetailsActivityNavigator()
    }

    // Twin of injectRedeemFragment for the app.shop.subcategory types; changes to one usually
    // belong in both.
    override fun inject(fragment: app.shop.subcategory.ShopSubCategoryItemsFragment) {
        fragment.presenter = app.shop.subcategory.ShopSubCategoryItemsPresenter(
            singleton.broadcastEventBus,
            singleton.shopItemService,
            singleton.userService,
            singleton.connectivity,
            singleton.logger,
            singleton.presenterContext()
        ).apply { inAppNotificationEventBus = singleton.inAppNotificationEventBus }
        fragment.adapter = shopItemsAdapter()
        fragment.shopUiMapper = shopitems.ShopItemsScreenUiMapper(Dispatchers.Default)
        fragment.recyclerViewPagingHelper = EndlessScrollListener()
        fragment.recyclerViewOnScrollVisibilityHelper = app.platform.RecyclerViewVisibilityHelper(singleton.logger)
        fragment.shopDetailsNavigator = shop.details.ShopDetailsActivityNavigator()
    }

    // Shop search results: the list adapter is built inline with a fifth row type,
    // FilterSearchDelegate, on top of the four that shopItemsAdapter() registers.
    override fun inject(fragment: app.shopsearch.ShopSearchFragment) {
        fragment.presenter = app.shopsearch.ShopSearchItemsPresenter(
            singleton.broadcastEventBus,
            singleton.shopItemService,
            singleton.userService,
            singleton.connectivity,
            singleton.logger,
            singleton.presenterContext()
        ).apply { inAppNotificationEventBus = singleton.inAppNotificationEventBus }
        // The header delegate gets a Handler on the main looper, so anything it posts through that
        // Handler runs on the UI thread.
        val header = ShopHeaderAdapterDelegate(android.os.Handler(Looper.getMainLooper()))
        val filter = shop.ShopFilterDelegate()
        val item = shop.ShopItemDelegate(singleton.imageLoader, dateFormatter = singleton.dateFormatter)
        val empty = EmptyStateDelegate()
        // The map below is keyed by each delegate's modelClass. mapOf keeps the last value for a
        // repeated key, so two delegates for one row class would leave only the later one in the
        // adapter.
        val filterSearch = shop.FilterSearchDelegate()
        // Every holder made here is a ShopItemViewHolder, as the fragment's adapter type promises.
        fragment.adapter = app.error.MultiTypeAdapter<ShopListItem, ShopItemViewHolder>(
            mapOf(
                header.modelClass to header,
                filter.modelClass to filter,
                item.modelClass to item,
                empty.modelClass to empty,
                filterSearch.modelClass to filterSearch
            ) as Map<Class<out ShopListItem>, app.error.ItemViewDelegate<ShopListItem, ShopItemViewHolder>>
        ) as app.error.BaseRecyclerViewAdapter<ShopListItem, ShopItemViewHolder>
        fragment.shopSearchUiMapper = app.shopsearch.ShopSearchItemsUiMapper(Dispatchers.Default)
        fragment.recyclerViewPagingHelper = EndlessScrollListener()
        fragment.recyclerViewOnScrollVisibilityHelper = app.platform.RecyclerViewVisibilityHelper(singleton.logger)
        fragment.shopDetailsNavigator = shop.details.ShopDetailsActivityNavigator()
    }

    /** The shop item grid: balance header, filter row, item cards and the empty state. */
    private fun shopItemsAdapter(): app.error.BaseRecyclerViewAdapter<ShopListItem, ShopItemViewHolder> {
        // Called by both sub-category item screens. Its delegates match inject(ShopSearchFragment)
        // minus the filter-search row, and every call creates them all anew.
        val header = ShopHeaderAdapterDelegate(android.os.Handler(Looper.getMainLooper()))
        val filter = shop.ShopFilterDelegate()
        val item = shop.ShopItemDelegate(singleton.imageLoader, dateFormatter = singleton.dateFormatter)
        val empty = EmptyStateDelegate()
        // As for the landing page: every holder made here is a ShopItemViewHolder.
        return app.error.MultiTypeAdapter<ShopListItem, ShopItemViewHolder>(
            mapOf(
                header.modelClass to header,
                filter.modelClass to filter,
                item.modelClass to item,
                empty.modelClass to empty
            ) as Map<Class<out ShopListItem>, app.error.ItemViewDelegate<ShopListItem, ShopItemViewHolder>>
        ) as app.error.BaseRecyclerViewAdapter<ShopListItem, ShopItemViewHolder>
    }

    // Shop landing: the presenter's ShopLandingRemoteDataSource wraps a
    // ShopLandingItemRemoteDataSource over its own API object. This is the same inner source type
    // that Home builds for itself, but a separate instance.
    override fun injectShopLandingFragment(fragment: ShopLandingFragment) {
        fragment.presenter = ShopLandingPresenterImpl(
            app.shop.remote.ShopLandingRemoteDataSource(
                ShopLandingItemRemoteDataSource(
                    singleton.data.create(ShopLandingItemRemoteDataSource.ShopLandingItemApi::class.java),
                    singleton.requestHandler
                )
            ),
            singleton.broadcastEventBus,
            singleton.shopItemService,
            singleton.userService,
            singleton.presenterContext(),
            singleton.connectivity,
            singleton.logger
        ).apply { inAppNotificationEventBus = singleton.inAppNotificationEventBus }
        val header = ShopHeaderAdapterDelegate(android.os.Handler(Looper.getMainLooper()))
        val empty = EmptyStateDelegate()
        // LandingDelegate and MarketplaceDelegate both hold the singleton exoPlayerCache; only
        // LandingDelegate also gets the image loader.
        val landing = LandingDelegate(singleton.imageLoader, singleton.exoPlayerCache)
        val marketplace = MarketplaceDelegate(singleton.exoPlayerCache)
        // Every holder these delegates make is a ShopItemViewHolder, which the fragment's adapter
        // type promises; the delegates are keyed by the row class they draw.
        fragment.adapter = app.error.MultiTypeAdapter<ShopListItem, ShopItemViewHolder>(
            mapOf(
                header.modelClass to header,
                empty.modelClass to empty,
                landing.modelClass to landing,
                marketplace.modelClass to marketplace
            ) as Map<Class<out ShopListItem>, app.error.ItemViewDelegate<ShopListItem, ShopItemViewHolder>>
        ) as app.error.BaseRecyclerViewAdapter<ShopListItem, ShopItemViewHolder>
        // ShopLandingUiMapper is given the activity and Dispatchers.Default. The drop list and
        // drop details mappers are built the same way.
        fragment.uiMapper = ShopLandingUiMapper(activity, Dispatchers.Default)
        fragment.recyclerViewPagingHelper = EndlessScrollListener()
        fragment.recyclerViewOnScrollVisibilityHelper = app.platform.RecyclerViewVisibilityHelper(singleton.logger)
        fragment.eldeLinNavigator = app.braralor.EldeLinNavigatorImpl()
    }

    // The ranking fragment gets only a user-profile navigator here.
    override fun injectFragment(fragment: app.fragment.RankingFragment) {
        fragment.userProfileNavigator = app.userprofile.UserProfileNavigator()
    }

    // Join challenge: the presenter combines the challenge service, the user-challenge repository
    // and the broadcast bus. The fragment gets an ErrorPresenter, the lineup adapter, a ui mapper
    // and three navigators.
    override fun injectFragment(fragment: app.challenge.join.JoinChallengeFragment) {
        fragment.presenter = app.challenge.join.JoinChallengePresenter2(
            singleton.challengeService,
            singleton.userChallengeRepository,
            singleton.broadcastEventBus,
            singleton.logger,
            singleton.connectivity,
            singleton.presenterContext()
        ).apply { inAppNotificationEventBus = singleton.inAppNotificationEventBus }
        fragment.delegate = ErrorPresenter()
        // ChallengeDetailsLineupAdapter also serves the challenge details, line-up and superpower
        // screens, each with a separate instance.
        fragment.adapter = app.challenge.requirements.ChallengeDetailsLineupAdapter(
            singleton.imageLoader, singleton.dateFormatter, singleton.logger
        )
        fragment.joinChallengeUiItemMapper = app.challenge.join.JoinChallengeUiItemMapper()
        fragment.discoveryNavigator = app.challenges.discovery.HomeNavigatorImpl()
        fragment.challengeDetailNavigator = app.challenge.details.ChallengeDetailsNavigator()
        fragment.stadiumNavigator = app.stadium.StadiumNavigatorImpl()
    }

    // Settings: apply sets two presenter properties. One is the in-app bus and the other is
    // notificationHelper, which is the singleton notificationSender.
    override fun injectFragment(settingsfragment: app.settings.SettingsFragment) {
        settingsfragment.presenter = app.settings.SettingsPresenter(
            singleton.userService,
            singleton.connectivity,
            singleton.logger,
            singleton.presenterContext()
        ).apply {
            inAppNotificationEventBus = singleton.inAppNotificationEventBus
            notificationHelper = singleton.notificationSender
        }
        settingsfragment.networkImageLoader = singleton.imageLoader
        settingsfragment.accountDeleteNavigator = accountdelete.FragmentAccountDeleteNavigator()
        settingsfragment.countrySelectNavigator = app.country.CountrySelectNavigator()
    }

    // Both the challenge and the user challenge are required extras, and either one missing throws
    // NullPointerException before the fragment gets anything. This presenter,
    // JoinChallengeViewDelegate, gets no event bus.
    override fun injectMvpFragment(fragment: app.challenge.join.JoinChallengeFragment2) {
        val intent = activity.intent
        fragment.presenter = app.challenge.join.JoinChallengeViewDelegate(
            intent.getParcelableExtra<app.prize.Challenge>(
                "com.rensafen.tfc.components.home.challenges.lineup.joinchallenge.LineupConfirmationScreenActivity.EXTRA_KEY_CHALLENGE"
            )!!,
            intent.getParcelableExtra<app.challenge2.UserChallenge>(
                "com.rensafen.tfc.components.home.challenges.lineup.joinchallenge.LineupConfirmationScreenActivity.EXTRA_KEY_USER_CHALLENGE"
            )!!
        )
        fragment.networkImageLoader = singleton.imageLoader
        fragment.joinChallengeNavigator = app.challenge.join.JoinChallengeNavigator()
    }

    // Challenge details: the ChallengeArgs payload is required (!!) and the stadium flag reads
    // false when absent. The fragment then gets its player, adapter, ui mapper and nine other
    // fields.
    override fun injectFragment(fragment: app.challenge.details.ChallengeDetailsFragment) {
        val intent = activity.intent
        fragment.presenter = app.challenge.details.ChallengeDetailsPresenter(
            intent.getParcelableExtra<app.challenge.details.ChallengeArgs>(
                "com.rensafen.tfc.components.home.challenges.details.ChallengeDetailsActivity.EXTRA_KEY_PAYLOAD"
            )!!,
            singleton.challengeService,
            singleton.userChallengeRepository,
            singleton.userService,
            singleton.keyValueStore,
            singleton.logger,
            // Opened from the stadium, the screen only shows the challenge, without the join action.
            intent.getBooleanExtra(
                "com.rensafen.tfc.components.home.challenges.details.ChallengeDetailsActivity.EXTRA_KEY_IS_FROM_STADIUM", false
            ),
            singleton.connectivity,
            singleton.presenterContext()
        ).apply { inAppNotificationEventBus = singleton.inAppNotificationEventBus }
        fragment.networkImageLoader = singleton.imageLoader
        fragment.userProfileNavigator = app.userprofile.UserProfileNavigator()
        fragment.videoPlayer = PlayerManager(activity, null)
        fragment.adapter = app.challenge.requirements.ChallengeDetailsLineupAdapter(
            singleton.imageLoader, singleton.dateFormatter, singleton.logger
        )
        fragment.uiItemMapper = app.challenge.details.ChallengeDetailsUiItemMapper(Dispatchers.Default)
        fragment.lineupNavigator = app.lineup.LineUpNavigator()
        fragment.extraHelper = app.injection.webview.EmptyWebViewPresenter()
        // resultsHolder is the app-wide broadcast bus itself.
        fragment.resultsHolder = singleton.broadcastEventBus
        fragment.ralbeDorNavigator = app.ralbedor.RalbeDorNavigatorImpl()
        fragment.challengeDetailsNavigator = app.challenge.details.ChallengeDetailsNavigator()
        fragment.bradaNiaNavigator = bradania.BradaNiaNavigator()
        fragment.shopDetailsNavigator = shop.details.ShopDetailsActivityNavigator()
    }

    // Drop: MainDropPresenter needs the user service and the common helpers. The fragment gets an
    // EldeLinNavigatorImpl.
    override fun injectDropFragment(fragment: app.drop.ui.DropFragment) {
        fragment.presenter = app.drop.ui.MainDropPresenter(
            singleton.userService,
            singleton.connectivity,
            singleton.logger,
            singleton.presenterContext()
        ).apply { inAppNotificationEventBus = singleton.inAppNotificationEventBus }
        fragment.eldeLinNavigator = app.braralor.EldeLinNavigatorImpl()
    }

    // Uses the same builder pattern as the activity builder. view() must be called before build(),
    // or the !! throws NullPointerException. Every build makes a new AppViewWithFragmentComponent
    // over this fragment component.
    override fun viewWithFragmentComponentBuilder(): ViewWithFragmentComponentBuilder =
        object : ViewWithFragmentComponentBuilder {
            private var view: View? = null

            override fun view(view: View): ViewWithFragmentComponentBuilder {
                this.view = view
                return this
            }

            override fun build() = AppViewWithFragmentComponent(this@AppFragmentComponent, view!!)
        }

    // Each call makes a new factory from AppViewModelComponent's key set and a Builder over the
    // singleton component. View models therefore draw their dependencies from the singleton scope,
    // not from this fragment component.
    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
        DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
            AppViewModelComponent.hiltViewModelKeys,
            AppViewModelComponent.Builder(singleton)
        )

    // User profile: the presenter takes the user service, the profile service and the broadcast
    // bus. The fragment then gets a state holder, an adapter and thirteen navigators.
    override fun injectFragment(fragment: app.userprofile.UserProfileFragment) {
        val activity = activity
        fragment.presenter = app.userprofile.UserProfilePresenter(
            // No extra (the Home tab) gives -1, the signed-in user's own profile.
            activity.intent.getLongExtra("com.rensafen.tfc.components.home.profile.userprofile.EXTRA_KEY_USER_ID", -1L),
            singleton.userService,
            singleton.userProfileService,
            singleton.broadcastEventBus,
            singleton.presenterContext(),
            singleton.connectivity,
            singleton.logger
        ).apply { inAppNotificationEventBus = singleton.inAppNotificationEventBus }
        // The state holder makes its own presenterContext() call, separate from the presenter's.
        fragment.uiItemMapper = app.userprofile.UserProfileStateHolder(singleton.presenterContext())
        // The adapter is given fragment.lifecycleScope, which androidx cancels when the fragment
        // is destroyed, so coroutines it starts there end with the fragment.
        fragment.adapter = app.userprofile.UserProfileAdapter(
            singleton.dateFormatter,
            singleton.imageLoader,
            app.avatar.GltfSceneLoader(singleton.resourceLoader),
            fragment.lifecycleScope,
            singleton.presenterContext(),
            singleton.logger,
            singleton.exoPlayerCache
        )
        fragment.settingsNavigator = app.settings.DefaultSettingsNavigator()
        fragment.activityNavigator = ActivityLogNavigator()
        fragment.followersNavigator = app.followers2.FollowersActivityNavigator()
        fragment.rankingNavigator = ranking.ui.RankingNavigatorImpl()
        fragment.userProfileNavigator = app.userprofile.UserProfileNavigator()
        fragment.userItemNavigator = app.useritems.UserItemsNavigatorImpl()
        fragment.shopDetailsNavigator = shop.details.ShopDetailsActivityNavigator()
        fragment.challengeSummaryNavigator = app.challenges.summary.ChallengeSummaryNavigatorImpl()
        fragment.mainBelraRexNavigator = app.belrarex.ShareLauncherImpl()
        fragment.wardrobeNavigator = wardrobe.WardrobeNavigator()
        fragment.challengesNavigator = app.challenges.ChallengesNavigatorImpl()
        fragment.updateSocialNavigator = app.hilt.bottomsheet.UpdateSocialNavigator()
        fragment.arNavigator = app.ar.ArNavigatorImpl()
    }
    // Line-up: the challenge extra is read once into a local because it feeds both the presenter
    // and challenge.isLive(). Both parcelable extras are required and throw NullPointerException
    // through !! when absent.
    override fun injectFragment(lineUpFragment: app.lineup.LineUpFragment) {
        val intent = activity.intent
        val challenge = intent.getParcelableExtra<app.prize.Challenge>(
            "com.rensafen.tfc.components.home.challenges.lineup.LineUpActivity.EXTRA_KEY_CHALLENGE"
        )!!
        lineUpFragment.presenter = app.lineup.LineupPresenter(
            challenge,
            intent.getParcelableExtra<app.challenge2.UserChallenge>(
                "com.rensafen.tfc.components.home.challenges.lineup.LineUpActivity.EXTRA_KEY_USER_CHALLENGE"
            )!!,
            challenge.isLive(),
            singleton.superpowerService,
            singleton.userChallengeRepository,
            singleton.logger,
            singleton.connectivity,
            singleton.presenterContext()
        ).apply { inAppNotificationEventBus = singleton.inAppNotificationEventBus }
        lineUpFragment.lineupConfirmationNavigator = app.challenge.join.ActivityConfirmationNavigator()
        lineUpFragment.joinChallengeNavigator = app.challenge.join.JoinChallengeNavigator()
        lineUpFragment.selectPlayerNavigator = app.lineup.selectplayer.SelectPlayerLauncher()
        lineUpFragment.melvaLioNavigator = melvalio.FormationNavigator()
        lineUpFragment.selectSuperpowerNavigator = app.superpower2.SuperpowerNavigatorImpl()
        // eventLauncher is the app-wide broadcast bus itself, the same object many presenters here
        // receive.
        lineUpFragment.eventLauncher = singleton.broadcastEventBus
        // A slot chosen on the calling screen opens the player selection for it at once.
        lineUpFragment.slot = intent.getStringExtra(
            "com.rensafen.tfc.components.home.challenges.lineup.LineUpActivity.EXTRA_KEY_SLOT"
        ) ?: ""
        lineUpFragment.adapter = app.challenge.requirements.ChallengeDetailsLineupAdapter(
            singleton.imageLoader, singleton.dateFormatter, singleton.logger
        )
        lineUpFragment.uiItemMapper = app.lineup.LineupUiItemMapper(Dispatchers.Default)
    }

    // Only a MelvaLioFragment can come through here. The cast throws ClassCastException for any
    // other BaseSelectionFragment, and the user challenge extra is required as well.
    override fun injectSelectionFragment(fragment: melvalio.BaseSelectionFragment) {
        val sheet = fragment as melvalio.MelvaLioFragment
        // The line-up screen's user challenge; the sheet follows its stored copy from there.
        sheet.presenter = melvalio.MelvaLioPresenter(
            activity.intent.getParcelableExtra<app.challenge2.UserChallenge>(
                "com.rensafen.tfc.components.home.challenges.lineup.LineUpActivity.EXTRA_KEY_USER_CHALLENGE"
            )!!,
            singleton.userChallengeRepository,
            singleton.userChallengeFormationRepository,
            singleton.logger,
            singleton.connectivity,
            singleton.presenterContext()
        )
        sheet.adapter = melvalio.FormationAdapter()
        sheet.delegate = app.error.ErrorPresenter()
    }

    // Stadium: the presenter gets a new LiveDataProcessor on Dispatchers.Default, a DeviceVibrator
    // over the activity, the match, trivia and challenge services and the singleton
    // matchActionWebSocket. The challenge id falls back to -1 when its extra is absent.
    override fun injectFragment(stadiumFragment: app.stadium.StadiumFragment) {
        val activity = activity
        val intent = activity.intent
        stadiumFragment.presenter = app.stadium.StadiumPresenter(
            intent.getLongExtra("com.rensafen.tfc.components.home.challenges.stadium.StadiumActivity.EXTRA_KEY_CHALLENGE_ID", -1L),
            app.stadium.LiveDataProcessor(singleton.logger, Dispatchers.Default),
            singleton.dateFormatter,
            // The challenge-update push opens the stadium with this flag.
            intent.getBooleanExtra("com.rensafen.tfc.components.home.challenges.stadium.StadiumActivity.EXTRA_KEY_IS_FROM_NOTIFICATION", false),
            singleton.challengeService,
            singleton.userChallengeRepository,
            singleton.matchService,
            singleton.triviaService,
            singleton.broadcastEventBus,
            singleton.matchActionWebSocket,
            app.platform.DeviceVibrator(activity),
            singleton.presenterContext(),
            singleton.connectivity,
            singleton.logger
        ).apply { inAppNotificationEventBus = singleton.inAppNotificationEventBus }
        stadiumFragment.singleTopChildFragmentNavigationHelper = ChildFragmentSwitcher()
        stadiumFragment.networkImageLoader = singleton.imageLoader
        stadiumFragment.playerXsSlotAdapter = app.lineup.LineupAdapter2(singleton.imageLoader)
        stadiumFragment.eventAdapter = app.stadium.details.StadiumItemAdapter(singleton.dateFormatter, singleton.imageLoader)
        stadiumFragment.userProfileAvatarAdapter = app.stadium.AvatarQueueAdapter(singleton.imageLoader)
        stadiumFragment.playerProfileNavigator = app.playerprofile2.PlayerProfileNavigator()
        stadiumFragment.recyclerViewPagingHelper = EndlessScrollListener()
        // PlayReviewRequester is built over the activity with the logger. The checkout-done screen
        // makes one the same way.
        stadiumFragment.appReviewHelper = app.platform.PlayReviewRequester(activity, singleton.logger)
        stadiumFragment.stadiumNavigator2 = app.userprofile.UserProfileNavigator()
        stadiumFragment.challengeDetailsNavigator = app.challenge.details.ChallengeDetailsNavigator()
        stadiumFragment.stadiumNavigator = app.stadium.StadiumNavigatorImpl()
        stadiumFragment.navigator = app.stadium.details.MainStadiumDetailsNavigator()
        stadiumFragment.triviaNav = app.trivia.launcher.TriviaRouter()
    }

    // DropFragment2 and the drop details screen each call dropAdapter(), so both lists can draw
    // the same fourteen row types, with separate adapter instances.
    override fun injectDropFragment2(fragment: app.drop.ui.DropFragment2) {
        fragment.presenter = app.drop.ui.DropPresenter(
            singleton.dropRepository,
            singleton.userService,
            singleton.broadcastEventBus,
            singleton.presenterContext(),
            singleton.connectivity,
            singleton.logger
        ).apply { inAppNotificationEventBus = singleton.inAppNotificationEventBus }
        fragment.adapter = dropAdapter()
        fragment.recyclerViewPagingHelper = EndlessScrollListener()
        fragment.uiMapper = app.drop.ui.DropUiMapper(activity, Dispatchers.Default)
        fragment.recyclerViewOnScrollVisibilityHelper = app.platform.RecyclerViewVisibilityHelper(singleton.logger)
        fragment.dropDetailsNavigator = app.drop.details.DropDetailsLauncherImpl()
        fragment.filterNavigator = app.braralor.EldeLinNavigatorImpl()
    }

    // The DropRoute payload is required: it is read with !! before the presenter is built and
    // throws NullPointerException if absent.
    override fun injectDropDetailsFragment(fragment: app.drop.details.DropDetailsFragment) {
        val payload = activity.intent.getParcelableExtra<app.drop.details.DropRoute>(
            "com.rensafen.tfc.components.home.shop.drop.dropdetails.DropDetailsActivity.EXTRA_KEY_PAYLOAD"
        )!!
        // DropDetailsViewModel gets a new LiveDropWebSocketEvent built from the logger, the
        // singleton gson and marketplaceClient, next to the drop repository and the drop event
        // service.
        fragment.presenter = app.drop.details.DropDetailsViewModel(
            singleton.dropRepository,
            singleton.dropEventService,
            singleton.userService,
            app.websocket.LiveDropWebSocketEvent(singleton.logger, singleton.data.gson, singleton.marketplaceClient),
            singleton.logger,
            payload,
            singleton.presenterContext(),
            singleton.connectivity
        ).apply { inAppNotificationEventBus = singleton.inAppNotificationEventBus }
        fragment.adapter = dropAdapter()
        fragment.uiMapper = app.drop.details.DropDetailsUiMapper(activity, Dispatchers.Default)
        fragment.orderSummaryNavigator = ordersummary.OrderSummaryNavigatorImpl()
        fragment.eldeLinNavigator = app.braralor.EldeLinNavigatorImpl()
    }

    /**
     * The drop list's adapter with the delegates of UiAdapterFactory.createDropAdapter (that
     * factory's module class stays out of the build), keyed by the model class each renders.
     */
    @Suppress("UNCHECKED_CAST")
    private fun dropAdapter(): app.error.BaseRecyclerViewAdapter<app.drop.ui.DropUiItem, app.drop.ui.DropViewHolder> {
        // Typed with star projections so one list can hold delegates whose item and holder types
        // differ.
        val delegates: List<app.error.ItemViewDelegate<*, *>> = listOf(
            app.drop.ui.DropAdapterDelegate(singleton.dateFormatter, singleton.exoPlayerCache, singleton.imageLoader),
            app.drop.ui.DropDetailsDelegate(),
            app.drop.ui.ShopHeaderFactory(android.os.Handler(Looper.getMainLooper())),
            app.drop.ui.CountdownDelegate(singleton.dateFormatter),
            app.drop.ui.DropTabDelegate(),
            app.drop.ui.DropMiniFactory(singleton.dateFormatter, singleton.exoPlayerCache, singleton.imageLoader),
            app.drop.ui.DropWaitingRoomDetailsFactory(),
            app.drop.ui.DropWaitingRoomDescFactory(),
            app.drop.ui.DropPopularFactory(singleton.imageLoader),
            app.drop.ui.DropScarcityDelegate(),
            app.drop.ui.DropTextDividerDelegate(),
            app.drop.ui.DropEmptyDelegate(),
            app.drop.ui.DropFilterSearchHeaderDelegate(),
            app.drop.ui.ConnectWalletInfoDelegate()
        )
        // associateBy keys the delegates by modelClass and keeps the last one for a repeated key.
        // The cast to the typed map is not checked at runtime because of erasure, so the adapter
        // relies on each delegate's declared types.
        return app.error.MultiTypeAdapter<app.drop.ui.DropUiItem, app.drop.ui.DropViewHolder>(
            delegates.associateBy { it.modelClass }
                as Map<Class<out app.drop.ui.DropUiItem>, app.error.ItemViewDelegate<app.drop.ui.DropUiItem, app.drop.ui.DropViewHolder>>
        ) as app.error.BaseRecyclerViewAdapter<app.drop.ui.DropUiItem, app.drop.ui.DropViewHolder>
    }

    // Purchase successful: the drop id defaults to -1 and the item count to 1 when their extras
    // are missing. For example, an intent with only the drop id gives an item count of 1.
    override fun injectFragment(fragment: purchasesuccessful.PurchaseSuccessfulFragment) {
        val activity = activity
        fragment.presenter = purchasesuccessful.PurchaseSuccessfulPresenter(
            activity.intent.getLongExtra(
                "com.rensafen.tfc.components.home.shop.drop.purchasesuccessful.PurchaseSuccessfulActivity.EXTRA_KEY_DROP_ID", -1L
            ),
            activity.intent.getIntExtra(
                "com.rensafen.tfc.components.home.shop.drop.purchasesuccessful.PurchaseSuccessfulActivity.EXTRA_KEY_ITEM_COUNT", 1
            ),
            singleton.dropRepository,
            singleton.keyValueStore,
            singleton.presenterContext(),
            singleton.connectivity,
            singleton.logger
        ).apply { inAppNotificationEventBus = singleton.inAppNotificationEventBus }
        // The one PlayerManager in this component that is given singleton.exoPlayerCache instead
        // of null.
        fragment.videoPlayer = PlayerManager(activity, singleton.exoPlayerCache)
        fragment.networkImageLoader = singleton.imageLoader
    }

    // Followers2: the user id defaults to -1 and the following-tab flag to false. The presenter
    // gets both the user service and the profile service.
    override fun injectFragment(fragment: app.followers2.FollowersFragment) {
        val intent = activity.intent
        fragment.presenter = app.followers2.FollowersPresenter(
            intent.getLongExtra("com.rensafen.tfc.components.home.profile.userprofile.followers.EXTRA_KEY_USER_ID", -1L),
            // The profile asks for the following tab when it opens its own lists.
            intent.getBooleanExtra("com.rensafen.tfc.components.home.profile.userprofile.followers.EXTRA_KEY_SHOW_FOLLOWING", false),
            singleton.userService,
            singleton.userProfileService,
            singleton.presenterContext(),
            singleton.connectivity,
            singleton.logger
        ).apply { inAppNotificationEventBus = singleton.inAppNotificationEventBus }
        fragment.userProfileNavigator = app.userprofile.UserProfileNavigator()
        fragment.imageLoader = singleton.imageLoader
        // The player followers screen below also uses this FollowersAdapter type from
        // app.followers2.
        fragment.followersAdapter = app.followers2.FollowersAdapter(singleton.imageLoader)
        fragment.recyclerViewPagingHelper = app.platform.EndlessScrollListener()
    }
    // Select superpower: the user-challenge id defaults to -1. The presenter gets the superpower
    // service and keyValueStore, and the fragment gets a list state on Dispatchers.Default, the
    // lineup adapter, and paging and visibility helpers.
    override fun injectFragment(fragment: app.superpower2.SelectSuperpowerFragment) {
        fragment.presenter = app.superpower2.SelectSuperpowerPresenter(
            activity.intent.getLongExtra(
                "com.rensafen.tfc.components.home.challenges.lineup.selectsuperpower.EXTRA_KEY_USER_CHALLENGE_ID", -1L
            ),
            singleton.broadcastEventBus,
            singleton.userService,
            singleton.superpowerService,
            singleton.keyValueStore,
            singleton.logger,
            singleton.connectivity,
            singleton.presenterContext()
        ).apply { inAppNotificationEventBus = singleton.inAppNotificationEventBus }
        fragment.uiItemMapper = app.superpower2.SuperpowerListState(Dispatchers.Default)
        fragment.shopDetailsNavigator = shop.details.ShopDetailsActivityNavigator()
        fragment.adapter = app.challenge.requirements.ChallengeDetailsLineupAdapter(
            singleton.imageLoader, singleton.dateFormatter, singleton.logger
        )
        fragment.recyclerViewViewVisibilityHelper = app.platform.RecyclerViewVisibilityHelper(singleton.logger)
        fragment.recyclerViewPagingHelper = EndlessScrollListener()
    }
    // Select player main: the SelectRequest extra is required (!!). The presenter also gets the
    // user-challenge repository and the common helpers.
    override fun inject(fragment: app.lineup.selectplayer.SelectPlayerMainFragment) {
        fragment.presenter = app.lineup.selectplayer.SelectPlayerMainPresenter(
            activity.intent.getParcelableExtra<app.lineup.selectplayer.SelectRequest>(
                "com.rensafen.tfc.components.home.challenges.lineup.selectplayer.SelectPlayerMainActivity.EXTRA_KEY_SELECT_REQUEST"
            )!!,
            singleton.userChallengeRepository,
            singleton.logger,
            singleton.connectivity,
            singleton.presenterContext()
        ).apply { inAppNotificationEventBus = singleton.inAppNotificationEventBus }
        fragment.adapter = app.lineup.LineupAdapter2(singleton.imageLoader)
        fragment.lineupSource = app.lineup.selectplayer.SelectPlayerLauncher()
        fragment.playerSlotMapper = app.lineup.selectplayer.LineupSlotLoader()
        // queryEventBus comes from the activity component, so it is shared with the player-list
        // pages of the same activity. globalBroadcastEventBus is the app-wide one.
        fragment.queryEventBus = activityComponent.queryEventBus
        fragment.globalBroadcastEventBus = singleton.broadcastEventBus
    }
    // Player followers: the player id defaults to -1 and the presenter uses playerProfileService.
    override fun injectFragment(fragment: app.followers.FollowersFragment) {
        fragment.presenter = app.followers.FollowersPresenterImpl(
            activity.intent.getLongExtra(
                "com.rensafen.tfc.components.home.challenges.lineup.selectplayer.playerprofile.followers.PlayerFollowersActivity.EXTRA_KEY_PLAYER_ID", -1L
            ),
            singleton.playerProfileService,
            singleton.connectivity,
            singleton.logger,
            singleton.presenterContext()
        ).apply { inAppNotificationEventBus = singleton.inAppNotificationEventBus }
        fragment.userProfileNavigator = app.userprofile.UserProfileNavigator()
        fragment.networkMonitor = singleton.imageLoader
        fragment.followersAdapter = app.followers2.FollowersAdapter(singleton.imageLoader)
    }

    /** The goal, red card and VAR card on the stadium wall. */
    override fun injectWallContentFragment(wallContentFragment: stadium.wallcontent.event.WallContentFragment) {
        // The cast requires an EventFragment; any other WallContentFragment throws
        // ClassCastException here.
        val fragment = wallContentFragment as stadium.wallcontent.event.EventFragment
        fragment.presenter = stadium.wallcontent.event.EventPresenter(
            singleton.connectivity,
            singleton.logger,
            singleton.presenterContext()
        ).apply { inAppNotificationEventBus = singleton.inAppNotificationEventBus }
        fragment.networkImageLoader = singleton.imageLoader
        fragment.videoPlayer = PlayerManager(activity, null)
    }

    /** The countdown to the next match on the stadium wall, with its edit-team action. */
    override fun inject(countdownFragment: app.countdown.CountdownFragment) {
        countdownFragment.presenter = app.countdown.CountdownPresenter(
            singleton.dateFormatter,
            singleton.userChallengeRepository,
            singleton.challengeService,
            singleton.presenterContext(),
            singleton.connectivity,
            singleton.logger
        ).apply { inAppNotificationEventBus = singleton.inAppNotificationEventBus }
        countdownFragment.networkImageLoader = singleton.imageLoader
        // The countdown's navigator is a LineUpNavigator, the same type the team score tab gets.
        countdownFragment.navigator = app.lineup.LineUpNavigator()
    }

    /** The sponsor video and banner on the stadium wall. */
    override fun injectFragment(component: app.hilt.presenter.SponsorFragment) {
        // SponsorPresenter needs only the challenge service and the common helpers. The fragment
        // gets its own PlayerManager and the shared image loader.
        component.presenter = app.hilt.presenter.SponsorPresenter(
            singleton.challengeService,
            singleton.presenterContext(),
            singleton.connectivity,
            singleton.logger
        ).apply { inAppNotificationEventBus = singleton.inAppNotificationEventBus }
        component.videoPlayer = PlayerManager(activity, null)
        component.networkImageLoader = singleton.imageLoader
    }

    /** The shop's category sheet: categories (SCAT4) with their sub-categories, and "all". */
    override fun inject(shopCategoryFragment: shop.category.ShopCategoryFragment) {
        // ShopCategoryPresenter2 gets a ShopCategoryRepository over a remote data source with its
        // own API object. The wardrobe builds an identical chain for its categories.
        shopCategoryFragment.presenter = shop.category.ShopCategoryPresenter2(
            app.shop.remote.ShopCategoryRepository(
                app.shop.remote.ShopCategoryRemoteDataSource(
                    singleton.data.create(app.shop.remote.ShopCategoryRemoteDataSource.ShopCategoryApi::class.java),
                    singleton.requestHandler
                )
            ),
            singleton.broadcastEventBus,
            singleton.presenterContext(),
            singleton.connectivity,
            singleton.logger
        ).apply { inAppNotificationEventBus = singleton.inAppNotificationEventBus }
        shopCategoryFragment.delegate = ErrorPresenter()
        val header = shop.ShopCategoryHeaderDelegate()
        val all = shop.CategoryAllDelegate()
        val category = shop.ShopCategoryAdapterDelegate()
        // Every holder these delegates make is a ShopItemViewHolder.
        shopCategoryFragment.adapter = app.error.MultiTypeAdapter<ShopListItem, ShopItemViewHolder>(
            mapOf(
                header.modelClass to header,
                all.modelClass to all,
                category.modelClass to category
            ) as Map<Class<out ShopListItem>, app.error.ItemViewDelegate<ShopListItem, ShopItemViewHolder>>
        ) as app.error.BaseRecyclerViewAdapter<ShopListItem, ShopItemViewHolder>
        shopCategoryFragment.uiItemMapper = shop.category.ShopCategoryStoreImpl()
    }

    /** Shop item details: the item, its history and the checkout. */
    override fun inject(fragment: shop.details.ShopDetailsFragment) {
        // The item id extra defaults to 0 here, not -1 as most id extras in this component do.
        fragment.presenter = shop.details.ShopDetailsPresenter2(
            activity.intent.getLongExtra("com.rensafen.tfc.components.home.shop.details.ShopDetailActivity.EXTRA_KEY_ITEM_ID", 0L),
            singleton.nftRepository,
            app.shop.remote.ShopItemNftHistoryDataSource(
                app.shop.remote.ShopItemNftHistoryRemoteDataSource(
                    singleton.data.create(app.shop.remote.ShopItemNftHistoryRemoteDataSource.ShopItemNftHistoryApi::class.java),
                    singleton.requestHandler
                )
            ),
            singleton.userService,
            singleton.broadcastEventBus,
            singleton.presenterContext(),
            singleton.connectivity,
            singleton.logger
        ).apply { inAppNotificationEventBus = singleton.inAppNotificationEventBus }
        // The header is the only delegate on this screen with a scene loader and
        // fragment.lifecycleScope, so its coroutines end with the fragment.
        val header = shop.ShopItemHeaderAdapterDelegate(
            singleton.imageLoader,
            singleton.dateFormatter,
            app.avatar.GltfSceneLoader(singleton.resourceLoader),
            fragment.lifecycleScope,
            singleton.presenterContext()
        )
        val chain = shop.ChainInfoDelegate()
        val separator = shop.TagSeparatorDelegate()
        val history = shop.NftHistoryDelegate(singleton.dateFormatter)
        val about = shop.ShopAboutDelegate()
        val requiredItems = shop.RequiredItemsDelegate(singleton.dateFormatter, singleton.imageLoader)
        // ShopAdapterAttachHandler takes the same class-to-delegate map as MultiTypeAdapter and is
        // cast to the same base adapter type, so the fragment field stays typed as
        // BaseRecyclerViewAdapter.
        val ability = shop.SuperpowerAbilityDelegate()
        // Every holder these delegates make is a ShopItemViewHolder.
        fragment.adapter = shop.details.ShopAdapterAttachHandler(
            mapOf(
                header.modelClass to header,
                about.modelClass to about,
                requiredItems.modelClass to requiredItems,
                chain.modelClass to chain,
                separator.modelClass to separator,
                history.modelClass to history,
                ability.modelClass to ability
            ) as Map<Class<out ShopListItem>, app.error.ItemViewDelegate<ShopListItem, ShopItemViewHolder>>
        ) as app.error.BaseRecyclerViewAdapter<ShopListItem, ShopItemViewHolder>
        fragment.uiItemMapper = shop.details.ShopDetailsUiItemsMapper(activity, Dispatchers.Default)
        fragment.checkoutNavigator = app.shop.checkout.CheckoutNavigatorImpl()
        fragment.checkoutYourBrokeNavigator = app.bottomsheet.CheckoutYourBrokeNavigatorImpl()
        fragment.shopDetailsNavigator = shop.details.ShopDetailsActivityNavigator()
        fragment.recyclerViewPagingHelper = EndlessScrollListener()
        fragment.difficultyLevelNavigator = app.injection.bottomsheet.DifficultyLevelNavigatorImpl()
        fragment.shopNftSeriesSelectionNavigator = bottomsheet.SeriesNavigatorImpl()
        fragment.requiredItemsNavigator = zenvirix.ZenviRixLauncherImpl()
        fragment.zenviRixNavigator = ralnetec.ZenviRixNavigatorImpl()
    }

    /** The checkout sheet: the item, then buying it with the user's coins (SHOP7 / SHOP4). */
    override fun inject(checkoutFragment: app.shop.checkout.CheckoutFragment) {
        // CheckoutPresenter2 gets a ShopItemNftSeriesDataSource chain built here. The series sheet
        // builds the same chain for its own presenter.
        checkoutFragment.presenter = app.shop.checkout.CheckoutPresenter2(
            singleton.shopItemService,
            app.shop.remote.ShopItemNftSeriesDataSource(
                app.shop.remote.ShopItemNftSeriesRemoteDataSource(
                    singleton.data.create(app.shop.remote.ShopItemNftSeriesRemoteDataSource.ShopItemNftSeriesApi::class.java),
                    singleton.requestHandler
                )
            ),
            singleton.userService,
            singleton.presenterContext(),
            singleton.connectivity,
            singleton.logger
        ).apply { inAppNotificationEventBus = singleton.inAppNotificationEventBus }
        checkoutFragment.delegate = ErrorPresenter()
        checkoutFragment.networkImageLoader = singleton.imageLoader
        checkoutFragment.checkoutDoneNavigator = app.checkout.CheckoutDoneNavigatorImpl()
    }

    /** "You're broke": the item's price against the user's coins. */
    override fun injectBottomSheet(bottomSheet: app.bottomsheet.CheckoutYourBrokeFragment) {
        // The presenter gets userService and the singleton nftRepository. The details and
        // checkout-done presenters also receive that repository.
        bottomSheet.presenter = app.bottomsheet.CheckoutYourBrokePresenter(
            singleton.userService,
            singleton.nftRepository,
            singleton.presenterContext(),
            singleton.connectivity,
            singleton.logger
        ).apply { inAppNotificationEventBus = singleton.inAppNotificationEventBus }
        bottomSheet.delegate = ErrorPresenter()
        bottomSheet.eldeLinNavigator = app.braralor.EldeLinNavigatorImpl()
    }

    /** Checkout done: the bought item. */
    override fun inject(fragment: app.checkout.CheckoutDoneFragment) {
        // Checkout done: the item id defaults to 0 when missing, as on the shop details screen.
        fragment.presenter = app.checkout.CheckoutDonePresenter(
            activity.intent.getLongExtra("com.rensafen.tfc.components.home.shop.checkoutdone.CheckoutDoneActivity.EXTRA_KEY_ITEM_ID", 0L),
            singleton.nftRepository,
            singleton.broadcastEventBus,
            singleton.presenterContext(),
            singleton.connectivity,
            singleton.logger
        ).apply { inAppNotificationEventBus = singleton.inAppNotificationEventBus }
        fragment.networkImageLoader = singleton.imageLoader
        fragment.appReviewHelper = app.platform.PlayReviewRequester(activity, singleton.logger)
        fragment.wardrobeNavigator = wardrobe.WardrobeNavigator()
    }

    /** A user's items: the paged grid of one category, opening the shop item. */
    override fun inject(fragment: app.useritems.UserItemsFragment) {
        val intent = activity.intent
        // User items: the user id defaults to -1, while the UserItemsPayload is required and read
        // with !!.
        fragment.presenter = app.useritems.UserItemsPresenter2(
            intent.getLongExtra("com.rensafen.tfc.components.home.profile.userprofile.items.UserItemsActivity.EXTRA_KEY_USER_ID", -1L),
            intent.getParcelableExtra<app.useritems.UserItemsPayload>(
                "com.rensafen.tfc.components.home.profile.userprofile.items.UserItemsActivity.EXTRA_KEY_PAYLOAD"
            )!!,
            singleton.userProfileService,
            singleton.keyValueStore,
            singleton.presenterContext(),
            singleton.connectivity,
            singleton.logger
        ).apply { inAppNotificationEventBus = singleton.inAppNotificationEventBus }
        val header = shop.PlainItemDelegate()
        // ShopItemDelegate keeps its default options here, with dateFormatter passed by name, as
        // in the shop grids.
        val item = shop.ShopItemDelegate(singleton.imageLoader, dateFormatter = singleton.dateFormatter)
        val bag = shop.ShopBagDelegate(singleton.imageLoader)
        // Every holder these delegates make is a ShopItemViewHolder.
        fragment.adapter = app.error.MultiTypeAdapter<ShopListItem, ShopItemViewHolder>(
            mapOf(
                header.modelClass to header,
                item.modelClass to item,
                bag.modelClass to bag
            ) as Map<Class<out ShopListItem>, app.error.ItemViewDelegate<ShopListItem, ShopItemViewHolder>>
        ) as app.error.BaseRecyclerViewAdapter<ShopListItem, ShopItemViewHolder>
        fragment.uiItemMapper = app.useritems.UserItemsUiMapper(Dispatchers.Default)
        fragment.recyclerViewPagingHelper = EndlessScrollListener()
        fragment.recyclerViewViewVisibilityHelper = app.platform.RecyclerViewVisibilityHelper(singleton.logger)
        fragment.shopDetailsNavigator = shop.details.ShopDetailsActivityNavigator()
        fragment.mainBelraRexNavigator = app.belrarex.ShareLauncherImpl()
    }

    /** A single-choice trivia question: answered against the timer, posted (TRA1). */
    override fun inject(triviasingleoptionfragment: app.trivia.TriviaSingleOptionFragment) {
        // The trivia presenters get no inAppNotificationEventBus, unlike most presenters here.
        // This one needs the question list extra, and a missing list throws NullPointerException
        // through !!.
        triviasingleoptionfragment.presenter = app.trivia.TriviaSingleOptionPresenter(
            singleton.triviaService,
            singleton.userService,
            singleton.connectivity,
            singleton.logger,
            activity.intent.getParcelableArrayListExtra<app.trivia4.Question>(
                "com.rensafen.tfc.components.home.challenges.stadium.trivia.single.TriviaSingleActivity.EXTRA_KEY_QUESTION"
            )!!,
            singleton.presenterContext()
        )
        triviasingleoptionfragment.networkImageLoader = singleton.imageLoader
        triviasingleoptionfragment.triviaNav = app.trivia.launcher.TriviaRouter()
    }

    /** A score prediction trivia question: the two scores typed, checked in (TRA1). */
    override fun injectFragment(triviaPredictionFragment: app.trivia6.TriviaPredictionFragment) {
        // The prediction presenter gets no userService, unlike the single-option one above. Its
        // question list is required as well.
        triviaPredictionFragment.presenter = app.trivia6.TriviaPredictionPresenterImpl(
            singleton.triviaService,
            singleton.connectivity,
            singleton.logger,
            activity.intent.getParcelableArrayListExtra<app.trivia4.Question>(
                "com.rensafen.tfc.components.home.challenges.stadium.trivia.prediction.TriviaPredictionActivity.EXTRA_KEY_QUESTION"
            )!!,
            singleton.presenterContext()
        )
        triviaPredictionFragment.networkImageLoader = singleton.imageLoader
        triviaPredictionFragment.triviaNav = app.trivia.launcher.TriviaRouter()
    }

    /** A multiple-choice trivia question: options toggled, the answer posted (TRA1). */
    override fun inject(fragment: trivia.TriviaMultipleOptionFragment) {
        // Each trivia screen reads its app.trivia4.Question list under its own activity's extra
        // key; a key from another trivia screen finds nothing.
        fragment.presenter = trivia.TriviaPresenterImpl(
            singleton.triviaService,
            singleton.userService,
            singleton.connectivity,
            singleton.logger,
            activity.intent.getParcelableArrayListExtra<app.trivia4.Question>(
                "com.rensafen.tfc.components.home.challenges.stadium.trivia.multiple.TriviaMultipleActivity.EXTRA_KEY_QUESTION"
            )!!,
            singleton.presenterContext()
        )
        fragment.networkImageLoader = singleton.imageLoader
        fragment.triviaNav = app.trivia.launcher.TriviaRouter()
    }

    /** A multiple-choice trivia question with images. */
    override fun inject(fragment: app.ui.trivia.TriviaMultipleImagesFragment) {
        // The images variant has the same constructor shape as the multiple-option presenter, with
        // its own extra key.
        fragment.presenter = app.ui.trivia.TriviaPresenterImpl(
            singleton.triviaService,
            singleton.userService,
            singleton.connectivity,
            singleton.logger,
            activity.intent.getParcelableArrayListExtra<app.trivia4.Question>(
                "com.rensafen.tfc.components.home.challenges.stadium.trivia.multiple.image.TriviaMultipleImageActivity.EXTRA_KEY_QUESTION"
            )!!,
            singleton.presenterContext()
        )
        fragment.networkImageLoader = singleton.imageLoader
        fragment.triviaNav = app.trivia.launcher.TriviaRouter()
    }

    // A null dataString becomes an empty string, so the presenter always gets a String.
    override fun injectFragment(webViewFragment: app.injection.webview.WebViewFragment) {
        // The page's address is the data of the intent that opened the screen.
        webViewFragment.presenter = app.injection.webview.WebViewPresenterImpl(activity.intent.dataString ?: "")
    }

    // This presenter needs the concrete AppUserService: the cast of singleton.userService throws
    // ClassCastException if the singleton holds another implementation. The top-up flag defaults
    // to false.
    override fun inject(fragment: app.braralor.EldeLinFragment) {
        // Read once from the activity component, so the presenter and googlePlayBillingHelper hold
        // the same billing launcher.
        val billing = activityComponent.billingFlowLauncher
        // AppEldeLinService wraps two API objects, its own service API and an EldeLinRepository
        // over a second remote data source, both on the shared requestHandler.
        fragment.presenter = app.braralor.EldeLinPresenter(
            app.synenia.AppEldeLinService(
                singleton.data.create(app.synenia.AppEldeLinService.SyneNiaServiceApi::class.java),
                singleton.requestHandler,
                app.eldelin.EldeLinRepository(
                    app.eldelin.EldeLinRemoteDataSource(
                        singleton.data.create(app.eldelin.EldeLinRemoteDataSource.EldeLinApi::class.java),
                        singleton.requestHandler
                    )
                )
            ),
            singleton.userService as app.user2.AppUserService,
            singleton.broadcastEventBus,
            billing,
            activity.intent.getBooleanExtra("com.rensafen.tfc.components.home.shop.coins.EldeLinActivity.EXTRA_KEY_IS_TOP_UP", false),
            singleton.presenterContext(),
            singleton.connectivity,
            singleton.logger
        ).apply { inAppNotificationEventBus = singleton.inAppNotificationEventBus }
        // Eleven delegates in a star-projected list; associateBy below keys them by modelClass for
        // the adapter.
        val delegates: List<app.error.ItemViewDelegate<*, *>> = listOf(
            app.braralor.CoinBalanceDelegate(),
            app.braralor.SpecialCoinDelegate(singleton.imageLoader),
            app.braralor.EldeLinLabelDelegate(),
            app.braralor.SubscriptionDelegate(singleton.imageLoader),
            app.braralor.EldeLinPackageDelegate(singleton.imageLoader),
            app.braralor.CoinPurchasedDelegate(),
            app.braralor.TopUpHeaderDelegate(),
            app.braralor.TopUpDescriptionDelegate(),
            app.braralor.TopUpPackageDelegate(singleton.imageLoader),
            app.braralor.TopUpSubscriptionDelegate(singleton.imageLoader),
            app.braralor.PurchasedCoinsDelegate()
        )
        fragment.adapter = app.error.MultiTypeAdapter<app.braralor.EldeLinItem, app.braralor.EldeLinViewHolder>(
            delegates.associateBy { it.modelClass }
                as Map<Class<out app.braralor.EldeLinItem>, app.error.ItemViewDelegate<app.braralor.EldeLinItem, app.braralor.EldeLinViewHolder>>
        ) as app.error.BaseRecyclerViewAdapter<app.braralor.EldeLinItem, app.braralor.EldeLinViewHolder>
        fragment.uiItemMapper = app.braralor.EldeLinItemsBuilder(Dispatchers.Default)
        fragment.googlePlayBillingHelper = billing
    }

    // KYC: the wallet-connect flag defaults to false when absent. The presenter gets the singleton
    // kycService.
    override fun injectFragment(kycInformationFragment: app.injection.kyc.KycInformationFragment) {
        kycInformationFragment.presenter = app.injection.kyc.KycPresenter(
            singleton.kycService,
            activity.intent.getBooleanExtra(
                "com.rensafen.tfc.components.home.profile.kyc.KycActivity.EXTRA_KEY_IS_WALLET_CONNECT_PROCESS", false
            ),
            singleton.presenterContext(),
            singleton.connectivity,
            singleton.logger
        ).apply { inAppNotificationEventBus = singleton.inAppNotificationEventBus }
    }

    // The selected country comes from CountryExtraProvider.getCountryFromIntent on the activity,
    // not from a direct extra read here. The list mapper gets Dispatchers.Default.
    override fun injectFragment(fragment: app.country.CountrySelectFragment) {
        fragment.presenter = app.country.CountryPresenter(
            app.country.CountryExtraProvider.getCountryFromIntent(activity),
            false,
            singleton.kycService,
            singleton.presenterContext(),
            singleton.connectivity,
            singleton.logger
        ).apply { inAppNotificationEventBus = singleton.inAppNotificationEventBus }
        fragment.countrySelectUiItemMapper = app.country.CountryListStore(kotlinx.coroutines.Dispatchers.Default)
    }

    /** A single-choice trivia question with images. */
    override fun injectFragment(triviaSingleOptionFragment: app.trivia.singleoption.TriviaSingleOptionFragment) {
        // Reads its questions under the single-image activity's key, which differs from the
        // single-option key used earlier.
        triviaSingleOptionFragment.presenter = app.trivia.singleoption.TriviaSingleOptionPresenter(
            singleton.triviaService,
            singleton.userService,
            singleton.connectivity,
            singleton.logger,
            activity.intent.getParcelableArrayListExtra<app.trivia4.Question>(
                "com.rensafen.tfc.components.home.challenges.stadium.trivia.multiple.image.TriviaSingleImageActivity.EXTRA_KEY_QUESTION"
            )!!,
            singleton.presenterContext()
        )
        triviaSingleOptionFragment.networkImageLoader = singleton.imageLoader
        triviaSingleOptionFragment.triviaNav = app.trivia.launcher.TriviaRouter()
    }

    /** A fit battle trivia question: one of two outfits picked. */
    override fun injectFragment(fragment: app.trivia5.TriviaFitBattleFragment) {
        // Fit battle uses the five-argument trivia shape with userService and a required question
        // list.
        fragment.presenter = app.trivia5.TriviaFitBattlePresenterImpl(
            singleton.triviaService,
            singleton.userService,
            singleton.connectivity,
            singleton.logger,
            activity.intent.getParcelableArrayListExtra<app.trivia4.Question>(
                "com.rensafen.tfc.components.home.challenges.stadium.trivia.fitbattle.FitBattleActivity.EXTRA_KEY_QUESTION"
            )!!,
            singleton.presenterContext()
        )
        fragment.networkImageLoader = singleton.imageLoader
        fragment.triviaNav = app.trivia.launcher.TriviaRouter()
    }

    /** A scale trivia question: a value picked on the slider. */
    override fun inject(fragment: app.trivia.scale.TriviaScaleFragment) {
        // Scale uses the same shape as fit battle, with its own extra key and the shared
        // TriviaRouter type.
        fragment.presenter = app.trivia.scale.TriviaScalePresenter(
            singleton.triviaService,
            singleton.userService,
            singleton.connectivity,
            singleton.logger,
            activity.intent.getParcelableArrayListExtra<app.trivia4.Question>(
                "com.rensafen.tfc.components.home.challenges.stadium.trivia.scale.TriviaScaleActivity.EXTRA_KEY_QUESTION"
            )!!,
            singleton.presenterContext()
        )
        fragment.networkImageLoader = singleton.imageLoader
        fragment.triviaNav = app.trivia.launcher.TriviaRouter()
    }

    /** A sorting trivia question: the options dragged into order. */
    override fun injectViewFragment(triviaSortingFragment: app.trivia2.TriviaSortingFragment) {
        // The sorting presenter gets no userService. The fragment gets a TriviaSortingAdapter
        // instead of an image loader.
        triviaSortingFragment.presenter = app.trivia2.TriviaQuestionsPresenter(
            singleton.triviaService,
            singleton.connectivity,
            singleton.logger,
            activity.intent.getParcelableArrayListExtra<app.trivia4.Question>(
                "com.rensafen.tfc.components.home.challenges.stadium.trivia.sorting.TriviaSortingActivity.EXTRA_KEY_QUESTION"
            )!!,
            singleton.presenterContext()
        )
        triviaSortingFragment.adapter = app.trivia2.TriviaSortingAdapter()
        triviaSortingFragment.triviaNav = app.trivia.launcher.TriviaRouter()
    }

    /** A rate-the-fit trivia question: a rating of the outfit posted (TRA1). */
    override fun injectFragment(fragment: app.galvonex.GalvoNexFragment) {
        // The GalvoNex presenter has no userService either. The fragment gets the image loader and
        // a TriviaRouter.
        fragment.presenter = app.galvonex.GalvoNexPresenterImpl(
            singleton.triviaService,
            singleton.connectivity,
            singleton.logger,
            activity.intent.getParcelableArrayListExtra<app.trivia4.Question>(
                "com.rensafen.tfc.components.home.challenges.stadium.trivia.scale.TriviaGalvoNexActivity.EXTRA_KEY_QUESTION"
            )!!,
            singleton.presenterContext()
        )
        fragment.networkImageLoader = singleton.imageLoader
        fragment.triviaNav = app.trivia.launcher.TriviaRouter()
    }

    /** A division challenge's ranking: all / follow tabs, paged (RNK1); a row opens that user's entry. */
    override fun inject(fragment: app.zennodex.ZennoDexFragment) {
        // The challenge id is read through the RankingNavigatorImpl constant rather than a string
        // literal, and is -1 when absent. The RankingRepository chain is built here, as on the
        // top-five and rank-tab screens.
        fragment.presenter = app.zennodex.ZennoDexPresenter(
            singleton.connectivity,
            singleton.logger,
            singleton.presenterContext(),
            app.ranking2.RankingRepository(
                app.ranking2.RankingRemoteDataSource(
                    singleton.data.create(app.ranking2.RankingRemoteDataSource.RankingApi::class.java),
                    singleton.requestHandler
                )
            ),
            singleton.challengeService,
            activity.intent.getLongExtra(app.zennodex.RankingNavigatorImpl.EXTRA_KEY_CHALLENGE_ID, -1L)
        ).apply { inAppNotificationEventBus = singleton.inAppNotificationEventBus }
        fragment.rankingUserNavigator = app.ranking.RankingUserNavigatorImpl()
        fragment.recyclerViewPagingHelper = EndlessScrollListener()
    }

    /** The team-score infographic. */
    override fun inject(fragment: app.infographics.InfographicsFragment) {
        // The infographics presenter takes no arguments and no bus.
        fragment.presenter = app.infographics.InfographicsPresenterImpl()
    }

    // Bag opening: the NftDto extra is required. The presenter also gets an AppFclHelper and an
    // AudioPlayer, both over the activity, and the fragment gets pixel-copy helpers.
    override fun injectListFragment(fragment: app.belrarex.MainBelraRexFragment) {
        fragment.presenter = app.belrarex.BagOpeningPresenter(
            activity.intent.getParcelableExtra<app.model.item.NftDto>(
                "com.rensafen.tfc.components.home.profile.userprofile.belrarex.MainBelraRexActivity.EXTRA_KEY_BAG_ITEM"
            )!!,
            singleton.shopItemService,
            AppFclHelper(activity, singleton.data.gson, singleton.logger),
            app.platform.AudioPlayer(activity),
            singleton.broadcastEventBus,
            singleton.presenterContext(),
            singleton.connectivity,
            singleton.logger
        ).apply { inAppNotificationEventBus = singleton.inAppNotificationEventBus }
        fragment.networkImageLoader = singleton.imageLoader
        fragment.videoPlayer = PlayerManager(activity, null)
        fragment.pixelCopyHelper = PixelCopyHelper(
            singleton.logger, Looper.getMainLooper(), Dispatchers.Main, Dispatchers.IO, PixelCopyFiles(activity)
        )
        fragment.internalFileHelper = PixelCopyFiles(activity)
    }

    // Item reveal: the presenter is built from the broadcast bus and the common helpers. The
    // fragment gets a player and the image loader.
    override fun injectFragment(fragment: app.belrarex.ItemRevealFragment) {
        fragment.presenter = app.belrarex.ItemRevealPresenterImpl(
            singleton.broadcastEventBus,
            singleton.connectivity,
            singleton.logger,
            singleton.presenterContext()
        ).apply { inAppNotificationEventBus = singleton.inAppNotificationEventBus }
        fragment.videoPlayer = PlayerManager(activity, null)
        fragment.networkImageLoader = singleton.imageLoader
    }

    /** One user's entry in a challenge: line-up, stats and trivia (UCH); opens a player or the user. */
    override fun injectFragment(fragment: app.ranking.RankingUserFragment) {
        // Both the user-challenge id and the challenge id default to -1 when their extras are
        // missing.
        fragment.presenter = app.ranking.StadiumRankingPresenter(
            activity.intent.getLongExtra("com.rensafen.tfc.components.home.challenges.stadium.details.rank.user.RankingUserActivity.EXTRA_KEY_USER_CHALLENGE_ID", -1L),
            activity.intent.getLongExtra("com.rensafen.tfc.components.home.challenges.stadium.details.rank.user.RankingUserActivity.EXTRA_KEY_CHALLENGE_ID", -1L),
            singleton.userChallengeRepository,
            singleton.challengeService,
            singleton.logger,
            singleton.connectivity,
            singleton.presenterContext()
        ).apply { inAppNotificationEventBus = singleton.inAppNotificationEventBus }
        fragment.imageLoader = singleton.imageLoader
        fragment.adapter = app.ranking.StadiumUserAdapter(singleton.imageLoader, singleton.dateFormatter, singleton.logger)
        fragment.uiItemMapper = app.ranking.RankingUserUiItemMapper(Dispatchers.Default)
        fragment.userProfileNavigator = app.userprofile.UserProfileNavigator()
        fragment.playerProfileNavigator = app.playerprofile2.PlayerProfileNavigator()
        fragment.stadiumNavigator = app.stadium.StadiumNavigatorImpl()
    }

    /** The difficulty level an item asks for, from the shop item's level label. */
    override fun inject(difficultyLevelFragment: app.injection.bottomsheet.DifficultyLevelFragment) {
        // The difficulty-level service is built here over its own API object. No other screen in
        // this component builds one.
        difficultyLevelFragment.presenter = app.injection.bottomsheet.DifficultyLevelPresenterImpl(
            difficulty.AppDifficultyLevelService(
                singleton.data.create(difficulty.AppDifficultyLevelService.DifficultyLevelApi::class.java),
                singleton.requestHandler
            ),
            singleton.presenterContext(),
            singleton.connectivity,
            singleton.logger
        ).apply { inAppNotificationEventBus = singleton.inAppNotificationEventBus }
        difficultyLevelFragment.delegate = ErrorPresenter()
    }

    /** The series sheet of an item's details: the item's NFTs (NSER1); picking one tells the details screen. */
    override fun inject(shopNftSeriesFragment: bottomsheet.ShopNftSeriesFragment) {
        // Same NftSeries data-source chain as the checkout sheet, with a new API object of its
        // own.
        shopNftSeriesFragment.presenter = bottomsheet.SeriesPresenterImpl(
            app.shop.remote.ShopItemNftSeriesDataSource(
                app.shop.remote.ShopItemNftSeriesRemoteDataSource(
                    singleton.data.create(app.shop.remote.ShopItemNftSeriesRemoteDataSource.ShopItemNftSeriesApi::class.java),
                    singleton.requestHandler
                )
            ),
            singleton.broadcastEventBus,
            singleton.presenterContext(),
            singleton.connectivity,
            singleton.logger
        ).apply { inAppNotificationEventBus = singleton.inAppNotificationEventBus }
        shopNftSeriesFragment.shopNftSeriesAdapter = bottomsheet.SeriesAdapter()
        shopNftSeriesFragment.recyclerViewPagingHelper = EndlessScrollListener()
        shopNftSeriesFragment.delegate = app.error.ErrorPresenter()
    }

    /** The wardrobe: categories, owned or free items and the user's outfits (SCAT, OUTR, OUT), saved through the upload worker. */
    override fun inject(wardrobeFragment: wardrobe.WardrobeFragment) {
        val activity = activity
        // The payload falls back to WardrobePayload.EmptyPayload when absent instead of throwing.
        // WardrobeUploadScheduler gets the application context, which is not bound to this
        // activity's lifetime.
        wardrobeFragment.presenter = wardrobe.WardrobePresenter(
            singleton.userSession,
            activity.intent.getParcelableExtra<wardrobe.WardrobePayload>(
                "com.rensafen.tfc.components.home.profile.wardrobe.WardrobeActivity.EXTRA_KEY_PAYLOAD"
            ) ?: wardrobe.WardrobePayload.EmptyPayload,
            app.shop.remote.ShopCategoryRepository(
                app.shop.remote.ShopCategoryRemoteDataSource(
                    singleton.data.create(app.shop.remote.ShopCategoryRemoteDataSource.ShopCategoryApi::class.java),
                    singleton.requestHandler
                )
            ),
            singleton.nftRepository,
            singleton.outfitService,
            singleton.userService,
            singleton.broadcastEventBus,
            wardrobe.WardrobeUploadScheduler(activity.applicationContext),
            singleton.presenterContext(),
            singleton.connectivity,
            singleton.logger
        ).apply { inAppNotificationEventBus = singleton.inAppNotificationEventBus }
        wardrobeFragment.recyclerViewHelper = singleton.logger
        wardrobeFragment.loginNavigator = app.login.LoginNavigatorImpl()
        // The three lists each get their own adapter from wardrobeAdapter(), all with the same
        // eight row types, so any of them can draw any wardrobe row class.
        wardrobeFragment.catAdapter = wardrobeAdapter()
        wardrobeFragment.subCatAdapter = wardrobeAdapter()
        wardrobeFragment.itemsAdapter = wardrobeAdapter()
        wardrobeFragment.pixelCopyHelper = PixelCopyHelper(
            singleton.logger, Looper.getMainLooper(), Dispatchers.Main, Dispatchers.IO, PixelCopyFiles(activity)
        )
        wardrobeFragment.catUiItemMapper = wardrobe.CatUiItemMapperImpl()
        wardrobeFragment.subCatUiItemMapper = wardrobe.SubCatUiItemMapper()
        wardrobeFragment.uiItemMapper = wardrobe.UiItemItemsMapper(Dispatchers.Default)
        // A GltfSceneLoader on resourceLoader, as the user profile, shop details and AR screens
        // build.
        wardrobeFragment.sceneHelper = app.avatar.GltfSceneLoader(singleton.resourceLoader)
        wardrobeFragment.recyclerViewViewVisibilityHelper = app.platform.RecyclerViewVisibilityHelper(singleton.logger)
        wardrobeFragment.melteRenNavigator = melteren.MelteRenNavigatorImpl()
    }

    /** The wardrobe's rows: categories, the outfits and shop entries, sub-categories, items, outfits, "add" and "more in the shop". */
    private fun wardrobeAdapter(): app.error.BaseRecyclerViewAdapter<wardrobe.WardrobeItem, wardrobe.WardrobeItemViewHolder> {
        // wardrobe.EmptyStateDelegate here is the wardrobe's own class, not the shop
        // EmptyStateDelegate imported at the top.
        val delegates = listOf<app.error.ItemViewDelegate<*, *>>(
            wardrobe.OutfitItemDelegate(singleton.imageLoader),
            wardrobe.WardrobeAdapterDelegate(),
            wardrobe.TitleDelegate(),
            wardrobe.NftBinderFactory(singleton.imageLoader),
            wardrobe.AddItemDelegate(),
            wardrobe.ProfileImageAdapterDelegate(),
            wardrobe.OutfitBinderFactory(singleton.imageLoader),
            wardrobe.EmptyStateDelegate()
        )
        return app.error.MultiTypeAdapter<wardrobe.WardrobeItem, wardrobe.WardrobeItemViewHolder>(
            delegates.associateBy { it.modelClass }
                as Map<Class<out wardrobe.WardrobeItem>, app.error.ItemViewDelegate<wardrobe.WardrobeItem, wardrobe.WardrobeItemViewHolder>>
        ) as app.error.BaseRecyclerViewAdapter<wardrobe.WardrobeItem, wardrobe.WardrobeItemViewHolder>
    }

    /** A user's challenges: completed challenges, paged (UPS9, UPS4); a row opens its summary. */
    override fun injectFragment(fragment: app.challenges.ChallengesFragment) {
        // User challenges: the presenter gets the profile service. The list reuses
        // DiscoveryChallengeAdapter with the same four arguments as discovery.
        fragment.presenter = app.challenges.ChallengesPresenter(
            activity.intent.getLongExtra(" com.rensafen.tfc.components.home.profile.userprofile.challenges.EXTRA_KEY_USER_ID", -1L),
            singleton.userProfileService,
            singleton.presenterContext(),
            singleton.connectivity,
            singleton.logger
        ).apply { inAppNotificationEventBus = singleton.inAppNotificationEventBus }
        fragment.challengeSummaryNavigator = app.challenges.summary.ChallengeSummaryNavigatorImpl()
        fragment.recyclerViewPagingHelper = app.platform.EndlessScrollListener()
        fragment.uiItemMapper = app.challenges.UiItemMapperImpl(Dispatchers.Default)
        fragment.adapter = DiscoveryChallengeAdapter(singleton.dateFormatter, singleton.imageLoader, singleton.logger, singleton.exoPlayerCache)
    }

    /** The top five of the challenge's ranking on the stadium wall (RNK1). */
    override fun injectDialogFragment(topFiveFragment: app.stadium.topfive.TopFiveFragment) {
        // Top five: a RankingRepository built here, like those of the ranking and rank-tab
        // screens.
        topFiveFragment.presenter = app.stadium.topfive.TopFivePresenter(
            app.ranking2.RankingRepository(
                app.ranking2.RankingRemoteDataSource(
                    singleton.data.create(app.ranking2.RankingRemoteDataSource.RankingApi::class.java),
                    singleton.requestHandler
                )
            ),
            singleton.presenterContext(),
            singleton.connectivity,
            singleton.logger
        ).apply { inAppNotificationEventBus = singleton.inAppNotificationEventBus }
        topFiveFragment.networkImageLoader = singleton.imageLoader
        topFiveFragment.videoPlayer = PlayerManager(activity, null)
    }

    /** The stadium details' live score tab: the challenge's matches, polled (MATC1). */
    override fun inject(liveScoreFragment: app.livescore.LiveScoreFragment) {
        // Live score: the presenter gets the match and challenge services and the broadcast bus.
        // The list uses StadiumItemAdapter, the same adapter type as the coins, rank and team
        // score tabs.
        liveScoreFragment.presenter = app.livescore.LiveScorePresenter(
            singleton.matchService,
            singleton.broadcastEventBus,
            singleton.challengeService,
            singleton.dateFormatter,
            singleton.connectivity,
            singleton.logger,
            singleton.presenterContext()
        ).apply { inAppNotificationEventBus = singleton.inAppNotificationEventBus }
        liveScoreFragment.uiItemMapper = app.livescore.LiveScoreUiItemMapper(singleton.dateFormatter, Dispatchers.Default)
        liveScoreFragment.adapter = app.stadium.details.StadiumItemAdapter(singleton.dateFormatter, singleton.imageLoader)
        liveScoreFragment.stadiumNavigator = app.stadium.StadiumNavigatorImpl()
        liveScoreFragment.challengeDetailsNavigator = app.challenge.details.ChallengeDetailsNavigator()
    }

    /** The stadium details' coins tab: the user's entry and trivia tally (UCH). */
    override fun inject(fragment: app.challenges.coins.CoinsFragment) {
        // Coins tab: the same fragment fields as the live score tab, with CoinsPresenter over the
        // user-challenge repository.
        fragment.presenter = app.challenges.coins.CoinsPresenter(
            singleton.userChallengeRepository,
            singleton.broadcastEventBus,
            singleton.challengeService,
            singleton.dateFormatter,
            singleton.connectivity,
            singleton.logger,
            singleton.presenterContext()
        ).apply { inAppNotificationEventBus = singleton.inAppNotificationEventBus }
        fragment.uiItemMapper = app.challenges.coins.CoinsUiItemMapper(Dispatchers.Default)
        fragment.adapter = app.stadium.details.StadiumItemAdapter(singleton.dateFormatter, singleton.imageLoader)
        fragment.stadiumNavigator = app.stadium.StadiumNavigatorImpl()
        fragment.challengeDetailsNavigator = app.challenge.details.ChallengeDetailsNavigator()
    }

    /** The profile's social sheet: the Instagram and Twitter names. */
    override fun injectBottomSheet(updateSocialFragment: app.hilt.bottomsheet.UpdateSocialFragment) {
        // The social sheet presenter gets both userService and userProfileService. The fragment's
        // error delegate is a new ErrorPresenter.
        updateSocialFragment.presenter = app.hilt.bottomsheet.UpdateSocialPresenter(
            singleton.userService,
            singleton.userProfileService,
            singleton.logger,
            singleton.connectivity,
            singleton.presenterContext()
        ).apply { inAppNotificationEventBus = singleton.inAppNotificationEventBus }
        updateSocialFragment.delegate = ErrorPresenter()
    }

    /** The required-items sheet of an item's details: the items it asks for, each opening its own details. */
    override fun inject(zenviRixFragment: zenvirix.ZenviRixFragment) {
        // zenvirix.ZenviRixPresenterImpl takes no arguments and no bus.
        zenviRixFragment.presenter = zenvirix.ZenviRixPresenterImpl()
        zenviRixFragment.shopDetailsNavigator = shop.details.ShopDetailsActivityNavigator()
        // Unlike the shop grids, this item delegate is built with isCompact = false and showPrice
        // = true.
        val item = shop.ShopItemDelegate(singleton.imageLoader, isCompact = false, dateFormatter = singleton.dateFormatter, showPrice = true)
        zenviRixFragment.adapter = app.error.MultiTypeAdapter<ShopListItem, ShopItemViewHolder>(
            mapOf(item.modelClass to item) as Map<Class<out ShopListItem>, app.error.ItemViewDelegate<ShopListItem, ShopItemViewHolder>>
        ) as app.error.BaseRecyclerViewAdapter<ShopListItem, ShopItemViewHolder>
        zenviRixFragment.delegate = ErrorPresenter()
    }

    /** The full leaderboard: its title and the pager of its period tabs. */
    override fun injectFragment(fragment: app.leaderboard3.LeaderboardAllFragment) {
        // The type defaults to 0 and the period to -1 when their extras are missing; for example,
        // an intent with only the type gives period -1.
        fragment.presenter = app.leaderboard3.LeaderboardAllPresenterImpl(
            activity.intent.getIntExtra("com.rensafen.tfc.components.home.leaderboard.all.LeaderboardAllActivity.EXTRA_KEY_TYPE", 0),
            activity.intent.getIntExtra("com.rensafen.tfc.components.home.leaderboard.all.LeaderboardAllActivity.EXTRA_KEY_PERIOD", -1),
            singleton.presenterContext(),
            singleton.connectivity,
            singleton.logger
        ).apply { inAppNotificationEventBus = singleton.inAppNotificationEventBus }
    }

    /** The Shop tab's upgrade room: upgrade offers (UPG1), paged; a met offer opens its burn. */
    override fun injectTalnoTorView(fragment: talnotor.UpgradeRoomFragment) {
        // The upgrade room's presenter reads from itemBurnRequirementRepository and also gets
        // keyValueStore.
        fragment.presenter = talnotor.UpgradeRoomPresenter2(
            singleton.itemBurnRequirementRepository,
            singleton.broadcastEventBus,
            singleton.keyValueStore,
            singleton.connectivity,
            singleton.logger,
            singleton.presenterContext()
        ).apply { inAppNotificationEventBus = singleton.inAppNotificationEventBus }
        // The suppression covers this assignment. The adapter is cast to the base adapter typed on
        // ItemBurnRequirement, and erasure leaves that cast unchecked.
        @Suppress("UNCHECKED_CAST")
        fragment.adapter = talnotor.UpgradeRoomAdapter(singleton.imageLoader)
            as app.error.BaseRecyclerViewAdapter<app.burn.ItemBurnRequirement, app.error.BaseViewHolder<app.burn.ItemBurnRequirement>>
        fragment.recyclerViewPagingHelper = EndlessScrollListener()
        fragment.itemBurnNavigator = bradania.BradaNiaNavigator()
        fragment.ralbeDorNavigator = app.ralbedor.RalbeDorNavigatorImpl()
    }

    /** Choosing the items to burn for each requirement; the pages share the activity's selection. */
    override fun inject(mainBradaNiaFragment: bradania.MainBradaNiaFragment) {
        // The payload is required. This presenter and every BradaNiaSelectorPresenter get
        // activityComponent.burnSelectionEventBus, one instance per activity, while the broadcast
        // bus is app-wide.
        mainBradaNiaFragment.presenter = bradania.MainBradaNiaPresenter(
            activity.intent.getParcelableExtra<bradania.Payload>(
                "com.rensafen.tfc.components.home.shop.talnotor.burn.MainBradaNiaActivity.PAYLOAD_BUNDLE_KEY"
            )!!,
            singleton.broadcastEventBus,
            activityComponent.burnSelectionEventBus,
            singleton.connectivity,
            singleton.logger,
            singleton.presenterContext()
        ).apply { inAppNotificationEventBus = singleton.inAppNotificationEventBus }
        mainBradaNiaFragment.burnerNavigator = bradania.BurnerNavigator2()
    }

    /** One requirement's owned items to burn (ITB1 for an upgrade, ITB2 to join). */
    override fun inject(bradaNiaListFragment: bradania.BradaNiaListFragment) {
        // Each list page gets a new BradaNiaAdapter and paging helper, but the same activity-level
        // burnSelectionEventBus as the main page.
        bradaNiaListFragment.presenter = bradania.BradaNiaSelectorPresenter(
            singleton.itemToBurnRepository,
            singleton.broadcastEventBus,
            activityComponent.burnSelectionEventBus,
            singleton.connectivity,
            singleton.logger,
            singleton.presenterContext()
        ).apply { inAppNotificationEventBus = singleton.inAppNotificationEventBus }
        bradaNiaListFragment.adapter = bradania.BradaNiaAdapter(singleton.imageLoader)
        bradaNiaListFragment.recyclerViewPagingHelper = EndlessScrollListener()
    }

    /** The burner: the burn request (BURN1/BURN2), its transaction and its status, then the upgrade confirmation. */
    override fun inject(burnerFragment: bradania.BurnerFragment) {
        // The extra key is BurnerActivity.EXTRA_KEY_PAYLOAD itself rather than a copied string,
        // and the payload is required.
        burnerFragment.presenter = bradania.BurnerPresenter2(
            activity.intent.getParcelableExtra<bradania.BurnerPayload>(
                com.rensafen.tfc.components.home.shop.talnotor.burn.BurnerActivity.EXTRA_KEY_PAYLOAD
            )!!,
            singleton.lorleRaService,
            AppFclHelper(activity, singleton.data.gson, singleton.logger),
            singleton.logger,
            singleton.presenterContext(),
            singleton.connectivity
        ).apply { inAppNotificationEventBus = singleton.inAppNotificationEventBus }
        burnerFragment.videoPlayer = PlayerManager(activity, null)
        burnerFragment.upgradeConfirmationNavigator = talnotor.UpgradeNavigatorImpl()
    }

    /** Claiming the items sent to the user one by one (USR7), sharing a screenshot of each. */
    override fun injectFragment(airdropItemFragment: airdrop.item.AirdropItemFragment) {
        // orEmpty() turns a missing series list into an empty list, so the presenter never sees
        // null.
        airdropItemFragment.presenter = airdrop.item.AirdropItemPresenter(
            singleton.connectivity,
            singleton.logger,
            singleton.presenterContext(),
            singleton.userService,
            singleton.nftRepository,
            activity.intent.getParcelableArrayListExtra<app.model.item.ShopNftSeries>(
                "com.rensafen.tfc.components.home.airdrop.item.AirdropItemActivity.EXTRA_AIRDROP_ITEM_ID"
            ).orEmpty()
        ).apply { inAppNotificationEventBus = singleton.inAppNotificationEventBus }
        airdropItemFragment.networkImageLoader = singleton.imageLoader
        airdropItemFragment.videoPlayer = PlayerManager(activity, null)
        airdropItemFragment.pixelCopyHelper = PixelCopyHelper(
            singleton.logger, Looper.getMainLooper(), Dispatchers.Main, Dispatchers.IO, PixelCopyFiles(activity)
        )
        airdropItemFragment.interFilHelper = PixelCopyFiles(activity)
    }

    /** Avatar set-up, skin: continues to the type step. */
    override fun injectOnBoarding(fragment: app.onboarding.SkinFragment) {
        fragment.presenter = app.onboarding.SkinPresenterImpl()
        // The same TitleCharAdapter type as the username, type and body steps.
        fragment.adapter = TitleCharAdapter()
        fragment.navigator = app.onboarding2.OnboardingNavigatorImpl()
    }

    /** Avatar set-up, type: pages through the avatars and continues to the username. */
    override fun inject(fragment: app.onboarding2.OnboardingTypeFragment) {
        // The type step has two adapters: the avatar pager and the title character adapter.
        fragment.presenter = app.onboarding2.OnboardingTypePresenterImpl()
        fragment.viewPagerAdapter = app.onboarding2.AvatarAdapter()
        fragment.navigator = app.onboarding.hilt.UsernameNavigatorImpl()
        fragment.charAdapter = TitleCharAdapter()
    }

    /** The select-player page of all players, filtered by team; players from PLY1/PLY2. */
    override fun injectFragment(teamSelectFragment: app.teamselect.TeamSelectFragment) {
        // The SelectRequest is read inline with the same key and !! as selectRequest(). The
        // repository is an inline copy of playerRepository(): an anonymous BaseRepository subclass
        // with no overrides.
        teamSelectFragment.presenter = app.teamselect.SelectPlayerTeamPresenter(
            activity.intent.getParcelableExtra<app.lineup.selectplayer.SelectRequest>(
                "com.rensafen.tfc.components.home.challenges.lineup.selectplayer.SelectPlayerMainActivity.EXTRA_KEY_SELECT_REQUEST"
            )!!,
            object : app.repository.BaseRepository<app.player.Player>(
                null,
                app.player3.PlayerRemoteDataSource(
                    singleton.data.create(app.player3.PlayerRemoteDataSource.PlayerRemoteApi::class.java),
                    singleton.requestHandler
                ),
                null
            ) {},
            singleton.userChallengeRepository,
            singleton.connectivity,
            singleton.logger,
            Dispatchers.Default,
            singleton.presenterContext()
        ).apply { inAppNotificationEventBus = singleton.inAppNotificationEventBus }
        // PlayerCardAdapter is made the same way on all four select-player pages.
        teamSelectFragment.itemsAdapter = app.lineup.PlayerCardAdapter(0, singleton.imageLoader, singleton.logger)
        teamSelectFragment.teamsAdapter = app.teamselect.TeamLogoAdapter(singleton.imageLoader)
        teamSelectFragment.recyclerViewPagingHelper = EndlessScrollListener()
        teamSelectFragment.globalBroadcastEventBus = singleton.broadcastEventBus
        // Taken from the activity component, so this page and the main select-player fragment
        // share one query bus per activity.
        teamSelectFragment.queryEventBus = activityComponent.queryEventBus
    }

    /** The select-player page of the starting eleven; players from PLY3. */
    override fun injectFragment(injectableFragment: app.hilt.fragment.PlayerFragment) {
        // Uses selectRequest() and playerRepository(), so a missing request throws
        // NullPointerException and each page gets its own repository instance.
        injectableFragment.presenter = app.hilt.fragment.PlayerPresenterImpl(
            selectRequest(),
            playerRepository(),
            singleton.userChallengeRepository,
            singleton.connectivity,
            singleton.logger,
            Dispatchers.Default,
            singleton.presenterContext()
        ).apply { inAppNotificationEventBus = singleton.inAppNotificationEventBus }
        injectableFragment.itemsAdapter = app.lineup.PlayerCardAdapter(0, singleton.imageLoader, singleton.logger)
        injectableFragment.recyclerViewPagingHelper = EndlessScrollListener()
        injectableFragment.globalBroadcastEventBus = singleton.broadcastEventBus
        injectableFragment.queryEventBus = activityComponent.queryEventBus
    }

    /** The select-player page of the players with superpowers; players from PLY5. */
    override fun injectFragment(component: app.hilt.mvp.PlayerSelectionFragment) {
        // Gets the same inputs as PlayerFragment above through the two helpers.
        component.presenter = app.hilt.mvp.PlayerSelectionPresenterImpl(
            selectRequest(),
            playerRepository(),
            singleton.userChallengeRepository,
            singleton.connectivity,
            singleton.logger,
            Dispatchers.Default,
            singleton.presenterContext()
        ).apply { inAppNotificationEventBus = singleton.inAppNotificationEventBus }
        component.itemsAdapter = app.lineup.PlayerCardAdapter(0, singleton.imageLoader, singleton.logger)
        component.recyclerViewPagingHelper = EndlessScrollListener()
        component.globalBroadcastEventBus = singleton.broadcastEventBus
        component.queryEventBus = activityComponent.queryEventBus
    }

    /** A player's full profile: the profile (PPR1), follow and unfollow (PPS3/PPS4), its followers. */
    override fun injectFragment(playerProfileFullFragment: app.playerprofile.PlayerProfileFullFragment) {
        // The player id defaults to -1. The adapter comes from AdapterFactory.createAdapter, and
        // the cast to the typed base adapter is not checked at runtime.
        playerProfileFullFragment.presenter = app.playerprofile.PlayerProfileFullPresenter(
            activity.intent.getLongExtra(
                "com.rensafen.tfc.components.home.challenges.lineup.selectplayer.playerprofile.PlayerProfileFullActivity.EXTRA_KEY_PLAYER_ID", -1L
            ),
            singleton.playerProfileService,
            singleton.connectivity,
            singleton.logger,
            singleton.presenterContext()
        ).apply { inAppNotificationEventBus = singleton.inAppNotificationEventBus }
        // One delegate per row, as the code's adapter factory registers them.
        playerProfileFullFragment.adapter = app.playerprofile.AdapterFactory.createAdapter(singleton.dateFormatter, singleton.imageLoader)
            as app.error.BaseRecyclerViewAdapter<app.playerprofile.PlayerProfileItem, app.playerprofile.BaseItemHolder>
        playerProfileFullFragment.uiItemMapper = app.playerprofile.PlayerProfileFullUiItemMapper(Dispatchers.Default)
        playerProfileFullFragment.userProfileNavigator = app.userprofile.UserProfileNavigator()
        playerProfileFullFragment.playerFollowersNavigator = app.followers.PlayerFollowersNavigator()
    }

    /** The select request the select-player screen was opened with. */
    private fun selectRequest() = activity.intent.getParcelableExtra<app.lineup.selectplayer.SelectRequest>(
        "com.rensafen.tfc.components.home.challenges.lineup.selectplayer.SelectPlayerMainActivity.EXTRA_KEY_SELECT_REQUEST"
    )!!

    /** The players of a challenge (PLY1-PLY5), by the page's PlayerQueryParams. */
    private fun playerRepository() = object : app.repository.BaseRepository<app.player.Player>(
        null,
        app.player3.PlayerRemoteDataSource(
            singleton.data.create(app.player3.PlayerRemoteDataSource.PlayerRemoteApi::class.java),
            singleton.requestHandler
        ),
        null
    ) {}

    /** The key sheet of an item's details (the key icon on an item that asks for others). */
    override fun inject(zenviRixFragment: ralnetec.ZenviRixFragment) {
        // This overload takes ralnetec.ZenviRixFragment, not the zenvirix.ZenviRixFragment filled
        // earlier. It sets a presenter with no arguments, the image loader and an error delegate.
        zenviRixFragment.presenter = ralnetec.ZenviRixPresenterImpl()
        zenviRixFragment.networkImageLoader = singleton.imageLoader
        zenviRixFragment.delegate = ErrorPresenter()
    }

    /** The add-outfit sheet: the typed name goes to the wardrobe on the global event bus. */
    override fun injectMelteRenFragment(fragment: melteren.MelteRenFragment) {
        // The add-outfit presenter gets no inAppNotificationEventBus.
        fragment.presenter = melteren.MelteRenPresenterImpl(
            singleton.broadcastEventBus,
            singleton.connectivity,
            singleton.logger,
            singleton.presenterContext()
        )
        fragment.delegate = app.error.ErrorPresenter()
    }

    /** The activity log of the user and kind the screen was opened with (ActivityNavigator's payload). */
    @Suppress("UNCHECKED_CAST")
    override fun injectFragment(fragment: ActivityLogFragment) {
        val activity = activity
        // The ActivityRef payload is required and read with !!.
        val payload = activity.intent.getParcelableExtra<ActivityLogRef>(
            "com.rensafen.tfc.components.home.challenges.activity.ActivityActivity.EXTRA_KEY_ACTIVITY_PAYLOAD"
        )!!
        // AppActivityService is the one service in this component built on
        // singleton.requestHandlerAlt instead of requestHandler.
        fragment.presenter = ActivityLogPresenter(
            payload,
            app.activity.AppActivityService(
                singleton.data.create(app.activity.AppActivityService.ActivityServiceApi::class.java),
                singleton.requestHandlerAlt
            ),
            singleton.presenterContext(),
            singleton.connectivity,
            singleton.logger
        ).apply { inAppNotificationEventBus = singleton.inAppNotificationEventBus }
        // Eight delegates. associateBy keeps the last one when two report the same modelClass.
        val delegates: List<app.error.ItemViewDelegate<*, *>> = listOf(
            ActivityLogXpHeaderDelegate(),
            ActivityLogDateSeparatorDelegate(singleton.dateFormatter),
            ActivityLogXpItemDelegate(singleton.dateFormatter),
            ActivityLogCoinsItemDelegate(singleton.dateFormatter),
            ActivityLogScoreHeaderDelegate(),
            ActivityLogScoreItemDelegate(),
            ActivityLogNoActivityDelegate(),
            ActivityLogItemDecoratorDelegate()
        )
        fragment.adapter = app.error.MultiTypeAdapter<ActivityLogItem, ActivityLogViewHolder>(
            delegates.associateBy { it.modelClass }
                as Map<Class<out ActivityLogItem>, app.error.ItemViewDelegate<ActivityLogItem, ActivityLogViewHolder>>
        ) as app.error.BaseRecyclerViewAdapter<ActivityLogItem, ActivityLogViewHolder>
        fragment.uiItemMapper = ActivityLogItemMapper(singleton.dateFormatter)
        fragment.eldeLinNavigator = app.braralor.EldeLinNavigatorImpl()
        fragment.broadcastEventBus = singleton.broadcastEventBus
        fragment.recyclerViewPagingHelper = EndlessScrollListener()
    }

    /** The stadium details' rank tab: the challenge's ranking (RNK1) and the way to one user's ranking. */
    override fun inject(fragment: app.hilt.fragment2.RankFragment) {
        // Rank tab: a new RankingRepository plus the broadcast bus, the challenge service and the
        // date formatter.
        fragment.presenter = app.hilt.fragment2.RankPresenter2(
            app.ranking2.RankingRepository(
                app.ranking2.RankingRemoteDataSource(
                    singleton.data.create(app.ranking2.RankingRemoteDataSource.RankingApi::class.java),
                    singleton.requestHandler
                )
            ),
            singleton.broadcastEventBus,
            singleton.challengeService,
            singleton.dateFormatter,
            singleton.connectivity,
            singleton.logger,
            singleton.presenterContext()
        ).apply { inAppNotificationEventBus = singleton.inAppNotificationEventBus }
        fragment.uiItemMapper = app.hilt.fragment2.RankUiItemMapper(Dispatchers.Default)
        fragment.adapter = app.stadium.details.StadiumItemAdapter(singleton.dateFormatter, singleton.imageLoader)
        fragment.recyclerViewPagingHelper = EndlessScrollListener()
        fragment.rankingUserNavigator = app.ranking.RankingUserNavigatorImpl()
        fragment.networkImageLoader = singleton.imageLoader
    }

    /** The AR avatar: the camera permission, the avatar placed on a plane, a screenshot shared. */
    override fun inject(fragment: app.ar.ArFragment) {
        // AR: the fragment gets a GltfSceneLoader on resourceLoader, plus a pixel-copy helper, a
        // PixelCopyFiles as fileUriProvider and an ExternalFileHelper, those three over the
        // activity.
        fragment.presenter = app.ar.ArPresenterImpl(
            singleton.userService,
            singleton.connectivity,
            singleton.logger,
            singleton.presenterContext()
        ).apply { inAppNotificationEventBus = singleton.inAppNotificationEventBus }
        fragment.sceneLoader = app.avatar.GltfSceneLoader(singleton.resourceLoader)
        fragment.pixelCopyHelper = PixelCopyHelper(
            singleton.logger, Looper.getMainLooper(), Dispatchers.Main, Dispatchers.IO, PixelCopyFiles(activity)
        )
        fragment.fileUriProvider = PixelCopyFiles(activity)
        fragment.externalFileHelper = app.platform.ExternalFileHelper(activity)
    }

    /** Avatar set-up, body: the picked body continues to the skin step. */
    override fun injectBodySkin(fragment: onboarding.skin.BodySkinFragment) {
        // The same three fields as the skin step; here the navigator is SkinNavigatorImpl.
        fragment.presenter = onboarding.skin.BodySkinPresenterImpl()
        fragment.adapter = TitleCharAdapter()
        fragment.navigator = app.onboarding.SkinNavigatorImpl()
    }

    // Every screen shows the in-app notifications of push messages; a tap opens the stadium, the
    // challenge or the finished upgrade.
    init {
        (fragment as? app.error.BaseMvpFragment<*, *>)?.run {
            // Runs at construction, before any inject method can be called, and only for fragments
            // that extend BaseMvpFragment; the as? cast leaves other fragments untouched. An
            // inject method that later assigns the same property replaces the instance set here.
            stadiumNavigator = app.stadium.StadiumNavigatorImpl()
            challengeDetailsNavigator = app.challenge.details.ChallengeDetailsNavigator()
            upgradeConfirmationNavigator = talnotor.UpgradeNavigatorImpl()
        }
    }

    /** The login sheet (the wardrobe's set-up continue with no user signed in). */
    override fun inject(fragment: app.login.LoginFragment) {
        // Login: the presenter gets the sign-in provider, auth, session, FCM token and topic
        // services, the broadcast bus, the notification sender and keyValueStore. The fragment's
        // googleSignInAccountHelper is that same signInProvider.
        fragment.presenter = app.login.LoginPresenter2(
            singleton.signInProvider,
            singleton.authService,
            singleton.userService,
            singleton.userSession,
            singleton.fcmTokenService,
            singleton.fcmTopicService,
            singleton.broadcastEventBus,
            singleton.notificationSender,
            singleton.keyValueStore,
            singleton.presenterContext(),
            singleton.connectivity,
            singleton.logger
        ).apply { inAppNotificationEventBus = singleton.inAppNotificationEventBus }
        fragment.delegate = ErrorPresenter()
        fragment.googleSignInAccountHelper = singleton.signInProvider
        fragment.tracker = UsernameNavigatorImpl()
    }

    /** A page of the "see all" leaderboard: one period's ranks of one leaderboard type, and the user's own rank. */
    override fun inject(fragment: app.leaderboard.ranklist.RanksListFragment) {
        // RanksListPresenter2 gets the leaderboard and profile services and the broadcast bus.
        fragment.presenter = app.leaderboard.ranklist.RanksListPresenter2(
            singleton.leaderboardService,
            singleton.userProfileService,
            singleton.broadcastEventBus,
            singleton.presenterContext(),
            singleton.connectivity,
            singleton.logger
        ).apply { inAppNotificationEventBus = singleton.inAppNotificationEventBus }
        // The adapter's cache is set to keyValueStore through apply, right after construction.
        fragment.adapter = app.fragment.LeaderboardUserAdapter(singleton.imageLoader).apply { cache = singleton.keyValueStore }
        fragment.recyclerViewPagingHelper = EndlessScrollListener()
        fragment.userProfileNavigator = app.userprofile.UserProfileNavigator()
        fragment.stadiumNavigator = app.stadium.StadiumNavigatorImpl()
        fragment.challengeDetailsNavigator = app.challenge.details.ChallengeDetailsNavigator()
    }

    /** The select-player page of the players the user follows; players from PLY4. */
    override fun injectFragment(fragment: app.lineup.selectplayer.FavoritePlayersFragment) {
        // Favourite players page: the same helpers, adapter and buses as the other select-player
        // pages.
        fragment.presenter = app.lineup.selectplayer.FavoritePlayersPresenterImpl(
            selectRequest(),
            playerRepository(),
            singleton.userChallengeRepository,
            singleton.connectivity,
            singleton.logger,
            Dispatchers.Default,
            singleton.presenterContext()
        ).apply { inAppNotificationEventBus = singleton.inAppNotificationEventBus }
        fragment.itemsAdapter = app.lineup.PlayerCardAdapter(0, singleton.imageLoader, singleton.logger)
        fragment.recyclerViewPagingHelper = EndlessScrollListener()
        fragment.globalBroadcastEventBus = singleton.broadcastEventBus
        fragment.queryEventBus = activityComponent.queryEventBus
    }

    /** The stadium details' team score tab: the user's line-up, its live score and the match actions (UCH, MACT1, the live feed). */
    override fun injectFragment(fragment: app.teamscore.TeamScoreFragment) {
        // Team score: a new MatchActionRepository and LiveDataProcessor for each fragment, the
        // singleton matchActionWebSocket and a DeviceVibrator over the activity.
        fragment.presenter = app.teamscore.TeamScorePresenter2(
            singleton.challengeService,
            singleton.matchActionWebSocket,
            app.matchaction.MatchActionRepository(
                app.matchaction.MatchActionRemoteDataSource(
                    singleton.data.create(app.matchaction.MatchActionRemoteDataSource.MatchActionApi::class.java),
                    singleton.requestHandler
                )
            ),
            singleton.userChallengeRepository,
            app.platform.DeviceVibrator(activity),
            app.stadium.LiveDataProcessor(singleton.logger, Dispatchers.Default),
            singleton.broadcastEventBus,
            singleton.dateFormatter,
            singleton.connectivity,
            singleton.logger,
            singleton.presenterContext()
        ).apply { inAppNotificationEventBus = singleton.inAppNotificationEventBus }
        fragment.navigator = app.lineup.LineUpNavigator()
        fragment.playerProfileNavigator = app.playerprofile2.PlayerProfileNavigator()
        fragment.infographicsNavigator = app.infographics.InfographicsNavigatorImpl()
        fragment.recyclerViewPagingHelper = EndlessScrollListener()
        fragment.uiItemMapper = app.teamscore.TeamScoreUiItemMapper(Dispatchers.Default)
        fragment.adapter = app.stadium.details.StadiumItemAdapter(singleton.dateFormatter, singleton.imageLoader)
    }

    /** The player in a live challenge: his live events, paged and expandable per match (MACT2, CHS, UCH, the live feed). */
    override fun injectFragment(playerProfileFragment: app.playerprofile2.PlayerProfileFragment) {
        // Both the SquadPlayer and the Challenge extras are required; either one missing throws
        // NullPointerException before the presenter exists.
        val intent = activity.intent
        playerProfileFragment.presenter = app.playerprofile2.PlayerProfilePresenter2(
            intent.getParcelableExtra<app.challenge2.SquadPlayer>("com.rensafen.tfc.components.home.challenges.stadium.details.teamscrore.playerprofile.PlayerProfileActivity.EXTRA_KEY_PLAYER_XS")!!,
            intent.getParcelableExtra<app.prize.Challenge>("com.rensafen.tfc.components.home.challenges.stadium.details.teamscrore.playerprofile.PlayerProfileActivity.EXTRA_KEY_CHALLENGE")!!,
            singleton.challengeService,
            singleton.userChallengeRepository,
            app.matchaction.MatchActionRepository(
                app.matchaction.MatchActionRemoteDataSource(
                    singleton.data.create(app.matchaction.MatchActionRemoteDataSource.MatchActionApi::class.java),
                    singleton.requestHandler
                )
            ),
            app.platform.DeviceVibrator(activity),
            singleton.broadcastEventBus,
            singleton.matchActionWebSocket,
            singleton.logger,
            singleton.connectivity,
            singleton.presenterContext()
        ).apply { inAppNotificationEventBus = singleton.inAppNotificationEventBus }
        playerProfileFragment.adapter = app.stadium.details.StadiumItemAdapter(singleton.dateFormatter, singleton.imageLoader)
        playerProfileFragment.uiItemMapper = app.playerprofile2.PlayerProfileUiItemMapper(Dispatchers.Default)
        playerProfileFragment.pagingListener = singleton.imageLoader
        playerProfileFragment.recyclerViewPagingHelper = EndlessScrollListener()
        playerProfileFragment.stadiumNavigator = app.stadium.StadiumNavigatorImpl()
    }
}
