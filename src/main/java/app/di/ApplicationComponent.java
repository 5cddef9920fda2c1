/*
 * Gathers activity-level injectors, some view and callback types, and two entry points onto one
 * abstract type with no members of its own, so a single component object can be cast to any of
 * them. Among them is the builder entry point nested in FragmentComponentManager, the class that
 * fragment bases such as PresenterFragment create in generatedComponent.
 */
package app.di;

import activity.ActivityInjector;

import airdrop.AirdropActivityInjector;
import airdrop.item.AirdropItemCallback;

import app.ar.ArActivityComponent;
import app.belrarex.PresenterView;
import talnotor.UpgradeConfirmationComponent;
import bradania.BradaNiaActivityInjector;
import bradania.BurnerActivityInjector;
import app.challenge.details.ChallengeDetailsInjection;
import app.challengejoin.ChallengeJoinInjector;
import app.challenges.ChallengesActivityInjector;
import app.challenges.summary.ChallengeSummaryInjector;
import app.checkout.CheckoutDoneInjector;
import app.braralor.EldeLinInjector;
import app.consent.ConsentInjector;
import app.country.CountrySelectActivityInjector;
import onboarding.dresser.DresserInjector;
import app.dropdetails.DropDetailsInjector;
import app.followers.FollowersInjector;
import app.followers2.FollowersActivityInjector;
import app.infographics.InfographicsInjector;
import app.introvideo.IntroVideoInjector;
import app.injection.kyc.KycInjector;
import app.landing.LandingActivityInjector;
import app.launcher.LauncherInjector;
import app.leaderboard3.LeaderboardActivityInjector;
import app.lineup.LineUpActivityInjector;
import app.lineup.selectplayer.SelectPlayerInjector;
import app.zennodex.ZennoDexInjector;
import app.ralbedor.RalbeDorActivityComponent;
import app.onboarding.hilt.OnboardingInjector;
import app.onboardingskin.OnboardingSkinInjector;
import app.ordersummary.OrderSummaryInjector;
import app.playerprofile.PlayerProfileInjector;
import app.purchasesuccessful.PurchaseSuccessfulInjector;
import app.rankingui.RankingUiInjector;
import app.ranking.RankingUserActivityInjector;
import app.galvonex.GalvoNexActivityInjector;
import app.redeem2.RedeemActivityInjector;
import app.pelrotix.PelroTixInjector;
import app.settings.SettingsInjector;
import shop.details.ShopDetailInjector;
import app.stadium.StadiumComponent;
import app.stadium.details.DiscoveryView;
import app.superpower2.SuperpowerInjector;
import app.trivia5.TriviaFitBattleInjection;
import app.trivia6.TriviaActivityInjector;
import trivia.TriviaMultipleComponent;
import app.trivia.scale.TriviaScaleComponent;
import app.trivia.singleoption.TriviaSingleImageInjector;
import app.ui.trivia.TriviaImageInjector;
import app.useritems.UserItemsComponent;
import app.userprofile.UserProfileInjection;
import app.walletconnect.WalletConnectInjector;
import wardrobe.WardrobeActivityInjector;
import app.injection.webview.WebViewInjector;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import hilt.components.GeneratedComponent;
import hilt.lifecycle.ViewModelStoreOwnerHelper;

/**
 * Several injectors share a simple name across packages, such as the two PlayerProfileInjector and
 * two ActivityInjector types, so one of each pair is written with its package. As an abstract
 * class it leaves every inject method to a concrete subclass, and a cast to an interface missing
 * from this list fails at run time with ClassCastException.
 */
public abstract class ApplicationComponent implements
        app.home.presenter.HomePresenterInjector,
        AirdropActivityInjector,
        AirdropItemCallback,
        ActivityInjector,
        ChallengeDetailsInjection,
        RalbeDorActivityComponent,
        LineUpActivityInjector,
        ChallengeJoinInjector,
        SelectPlayerInjector,
        PlayerProfileInjector,
        FollowersInjector,
        SuperpowerInjector,
        ZennoDexInjector,
        StadiumComponent,
        DiscoveryView,
        RankingUserActivityInjector,
        InfographicsInjector,
        app.playerprofile2.PlayerProfileInjector,
        TriviaFitBattleInjection,
        TriviaMultipleComponent,
        TriviaImageInjector,
        TriviaActivityInjector,
        GalvoNexActivityInjector,
        TriviaScaleComponent,
        app.trivia.TriviaInjector,
        TriviaSingleImageInjector,
        app.trivia2.ActivityInjector,
        ChallengeSummaryInjector,
        LeaderboardActivityInjector,
        KycInjector,
        CountrySelectActivityInjector,
        UserProfileInjection,
        ArActivityComponent,
        PresenterView,
        ChallengesActivityInjector,
        FollowersActivityInjector,
        UserItemsComponent,
        SettingsInjector,
        WalletConnectInjector,
        WardrobeActivityInjector,
        RedeemActivityInjector,
        PelroTixInjector,
        UpgradeConfirmationComponent,
        BurnerActivityInjector,
        BradaNiaActivityInjector,
        CheckoutDoneInjector,
        EldeLinInjector,
        ShopDetailInjector,
        DropDetailsInjector,
        OrderSummaryInjector,
        PurchaseSuccessfulInjector,
        LandingActivityInjector,
        LauncherInjector,
        OnboardingSkinInjector,
        ConsentInjector,
        DresserInjector,
        IntroVideoInjector,

        app.onboarding.OnBoardingSkinInjector,
        app.onboarding2.OnboardingTypeInjector,
        OnboardingInjector,
        WebViewInjector,
        RankingUiInjector,
        ViewModelStoreOwnerHelper.ViewModelComponentBuilderEntryPoint,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        GeneratedComponent {
}
