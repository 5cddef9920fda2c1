/*
 * Gathers fragment-level injector interfaces, plus some listener, binding and flow types and a
 * fragment entry point, onto one abstract type that declares no members of its own. A fragment
 * base such as PresenterFragment, PresenterSupportFragment or PresenterBottomSheetFragment casts
 * its generatedComponent result to one of these interfaces. Examples are
 * app.challenges.coins.FragmentInjector, PresenterSupportFragmentInjector and
 * shop.category.BottomSheetInjector, all of which appear in the list. Interfaces that share a
 * simple name, such as the many FragmentInjector types, are written with their package, because
 * two single-type imports of one simple name would clash.
 */
package app.di;

import app.melteren.MelteRenFragmentInjector;
import app.ar.ArFragmentComponent;
import app.belrarex.BelraRexFragmentInjector;
import app.belrarex.BelraRexInjector;
import talnotor.TalnoTorFragmentComponent;
import talnotor.TalnoTorViewComponent;
import app.bradania.HiltFragmentComponent;
import app.challengedetails.ChallengeDetailsFragmentInjection;
import app.challengejoin.CellEmptyStateBinding;
import app.challengejoin.ChallengeJoinFragmentInjector;
import app.challenges.ChallengesFragmentInjector;
import app.challenges.summary.HoldToTalkFragmentInjector;
import app.fragment.FragmentComponentInjector;
import app.consent.ConsentFragmentInjector;
import app.country.CountrySelectFragmentInjector;
import app.challenges.discovery.DetailsListener;
import app.stadium.topfive.DialogFragmentInjector;
import app.dropdetails.DropDetailsFragmentInjector;
import app.melvalio.MelvaLioFragmentInjector;
import app.infographics.InfographicsFragmentInjector;
import app.introvideo.IntroVideoFragmentInjector;
import app.injection.kyc.KycFragmentInjector;
import app.launcher.LauncherFragmentInjector;
import app.challenges.summary2.LegacyFragmentInjector;
import app.zennodex.ZennoDexFragmentInjector;
import app.main.MainInjector;
import app.teamsummary.MvpFragmentComponent;
import app.ralbedor.RalbeDorFragmentComponent;
import app.onboarding.OnBoardingInjector;
import app.onboardingskin.OnboardingSkinFragmentInjector;
import app.ordersummary.OrderSummaryFragmentInjector;
import app.playerprofile2.PlayerProfileFragmentInjector;
import app.purchasesuccessful.PurchaseSuccessfulFragmentInjector;
import app.galvonex.GalvoNexFragmentInjector;
import app.leaderboard.ranklist.ScoreFragmentInjector;
import app.settings.SettingsFragmentInjector;
import app.shopsearch.ShopComponent;
import app.stadium.StadiumFragmentInjector;
import app.stadium.details.DetailsFragmentInjector;
import app.superpower2.SuperpowerFragmentInjector;
import trivia.TriviaFragmentComponent;
import app.trivia.scale.TriviaScaleFragmentComponent;
import app.zenvirix.ZenviRixInjector;
import app.useritems.UserItemsFragmentComponent;
import app.userprofile.UserProfileFragmentInjection;
import app.wallcontent.WallContentFragmentInjector;
import app.walletconnect.WalletConnectFragmentInjector;
import wardrobe.DialogInjector;
import app.injection.webview.WebViewFragmentInjector;

import challenge.summary.PresenterSupportFragmentInjector;

import hilt.components.GeneratedComponent;
import hilt.lifecycle.ViewModelStoreOwnerHelper;

/**
 * A cast such as the one in PresenterFragment succeeds only if the component object's class
 * implements the target interface. An injector interface must therefore appear in this list for a
 * subclass of this type to satisfy a fragment's cast. Because the class is abstract, a concrete
 * subclass has to supply every inject method that the listed interfaces declare. Methods taking
 * different fragment types coexist as overloads, and if two listed interfaces declare the same
 * signature, one method meets both.
 */
public abstract class AppModuleBase implements app.home.presenter.HomePresenterViewInjector,
        airdrop.FragmentInjector,
        airdrop.item.FragmentInjector,
        activity.FragmentInjector,
        ChallengeDetailsFragmentInjection,
        RalbeDorFragmentComponent,
        DetailsListener,
        app.details.FragmentInjector,
        app.lineup.FragmentComponent,
        MelvaLioFragmentInjector,
        ChallengeJoinFragmentInjector,
        CellEmptyStateBinding,
        app.lineup.selectplayer.FragmentInjector,
        app.mvp.MvpFragmentInjector,
        app.hilt.HiltFragmentInjector,
        app.playerprofile.FragmentInjector,
        app.followers2.FollowersFragmentInjector,
        app.mvpfragment.MvpFragmentInjector,
        app.teamselect.FragmentInjector,
        SuperpowerFragmentInjector,
        ZennoDexFragmentInjector,
        StadiumFragmentInjector,
        DetailsFragmentInjector,
        app.challenges.coins.FragmentInjector,
        app.livescore.FragmentInjector,
        app.hilt.fragment2.FragmentInjector,
        app.rankinguser.HiltFragmentInjector,
        app.mvpview.MvpFragmentInjector,
        InfographicsFragmentInjector,
        PlayerProfileFragmentInjector,
        app.trivia5.TriviaFragmentInjection,
        TriviaFragmentComponent,
        app.ui.trivia.TriviaFragmentInjector,
        app.trivia6.TriviaFragmentInjector,
        GalvoNexFragmentInjector,
        TriviaScaleFragmentComponent,
        app.trivia.TriviaFragmentInjector,
        app.triviasingleimage.PresenterFragmentInjector,
        app.trivia2.ViewFragmentInjector,
        app.fragment.FragmentInjector,
        WallContentFragmentInjector,
        app.presenterfragment.PresenterFragmentInjector,
        DialogFragmentInjector,
        HoldToTalkFragmentInjector,
        app.leaderboard3.LeaderboardFragmentInjector,
        MvpFragmentComponent,
        app.hiltview.HiltFragmentInjector,
        PresenterSupportFragmentInjector,
        LegacyFragmentInjector,
        app.challenge.userxp.FragmentComponent,
        FragmentComponentInjector,
        ScoreFragmentInjector,
        KycFragmentInjector,
        CountrySelectFragmentInjector,
        UserProfileFragmentInjection,
        ArFragmentComponent,
        BelraRexFragmentInjector,
        BelraRexInjector,
        ChallengesFragmentInjector,
        UserItemsFragmentComponent,
        SettingsFragmentInjector,
        app.bottomsheet.BottomSheetInjector,
        app.hilt.bottomsheet.BottomSheetInjector,
        WalletConnectFragmentInjector,
        DialogInjector,
        MelteRenFragmentInjector,
        app.redeem.RedeemFragmentInjector,
        app.pelrotix.PresenterFragmentInjector,
        TalnoTorFragmentComponent,
        TalnoTorViewComponent,
        HiltFragmentComponent,
        app.bradania.FragmentInjector,
        app.bradania.PresenterFragmentInjector,
        shop.category.BottomSheetInjector,
        app.shop.checkout.CheckoutFragmentInjector,
        app.checkout.ActivityComponent,
        app.sheet.BottomSheetInjector,
        app.eldelin.FragmentInjector,
        app.shopdetail.ShopFragmentInjector,
        app.sheetdialog.BottomSheetInjector,
        app.flow.FragmentInjector,
        app.flow.Flow,
        DropDetailsFragmentInjector,
        OrderSummaryFragmentInjector,
        PurchaseSuccessfulFragmentInjector,
        MainInjector,
        ShopComponent,
        app.shop.ShopFragmentInjector,
        app.shop.subcategory.FragmentInjector,
        app.redemption.RedeemFragmentInjector,
        app.landing.LandingFragmentInjector,
        ZenviRixInjector,
        app.sheetmenu.BottomSheetInjector,
        ralnetec.ZenviRixFragmentInjector,
        LauncherFragmentInjector,
        app.sheetpicker.BottomSheetInjector,
        OnboardingSkinFragmentInjector,
        ConsentFragmentInjector,
        app.dresser.ActivityInjector,
        IntroVideoFragmentInjector,

        OnBoardingInjector,
        app.onboarding2.OnboardingFragmentInjector,
        app.onboarding.hilt.OnboardingFragmentInjector,
        WebViewFragmentInjector,
        ViewModelStoreOwnerHelper.FragmentBuilderEntryPoint,
        GeneratedComponent {
}
