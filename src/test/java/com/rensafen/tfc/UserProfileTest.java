/*
 * Robolectric tests drive the user-profile screens while checking both what the screens show and
 * what the server stores afterwards. setUp prepares the server and takes the application's
 * generated component, which Screens uses to sign in with fixed ID tokens and to record
 * user-service calls. Each test opens a profile, either as an activity or through Home's profile
 * tab, and polls with Screens.waitUntil until a view is shown before clicking it. It then checks
 * the intent Screens.nextStarted returns, or reads the server's JSON with Screens.get. The KYC
 * test chains started activities by hand, launching each request and passing its result back to
 * the profile.
 */
package com.rensafen.tfc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.di.AppSingletonComponent;
import app.hilt.bottomsheet.UpdateSocialFragment;
import app.model.item.NftDto;
import app.userprofile.UserProfileFragment;

import com.rensafen.tfc.components.TFCApplication;
import com.rensafen.tfc.components.home.profile.kyc.KycActivity;
import com.rensafen.tfc.components.home.profile.userprofile.UserProfileActivity;
import com.rensafen.tfc.components.home.profile.userprofile.belrarex.MainBelraRexActivity;
import com.rensafen.tfc.components.home.profile.userprofile.followers.FollowersActivity;
import com.rensafen.tfc.components.home.profile.userprofile.settings.SettingsActivity;
import com.rensafen.tfc.components.home.profile.walletconnect.WalletConnectActivity;
import com.rensafen.tfc.ui.components.home.ranking.RankingActivity;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The user profile: following and unfollowing another user, and editing one's own social
 * names in the sheet, against the stand-in server; the own profile's cells opening followers,
 * following, settings and the ranking, its bag opening the bag screen and its button running KYC
 * and connecting the wallet.
 */
@RunWith(RobolectricTestRunner.class)
public class UserProfileTest {
    /**
     * Set fresh in setUp before each test.
     */
    private TFCApplication application;
    private AppSingletonComponent component;

    @Before
    public void setUp() {
        // Runs before any launch or sign-in, since every test's screens and Screens.get calls talk
        // to this server.
        Screens.server();
        application = (TFCApplication) RuntimeEnvironment.getApplication();
        component = (AppSingletonComponent) application.generatedComponent();
    }

    @Test
    public void followingAndUnfollowingAUserChangesTheServerAndTheButton() throws Exception {
        // The returned token is kept only for the direct server reads in followsKeeperKai.
        String token = Screens.signIn(component, "local-test-id-token");
        // KeeperKai (3), whom the test account does not follow; opened as UserProfileNavigator does.
        Activity profile = Screens.launch(new Intent(application, UserProfileActivity.class)
                .putExtra("com.rensafen.tfc.components.home.profile.userprofile.EXTRA_KEY_USER_ID", 3L));
        // A lambda cannot assign a local variable, so the wait stores the found button in this
        // one-slot array for the clicks below.
        TextView[] follow = new TextView[1];
        // Tapped once the profile has loaded, so its load can't write the old state back.
        Screens.waitUntil(() -> (follow[0] = profile.findViewById(R.id.button_follow)) != null
                && follow[0].isShown() && "Follow".contentEquals(follow[0].getText())
                && Screens.shownTexts(profile).stream().anyMatch(shown -> shown.contains("KeeperKai")));
        // Precondition: the seed must not already follow user 3, or the first tap would unfollow
        // instead.
        assertFalse(followsKeeperKai(token));

        // The button turns before the server answers: each tap is awaited on the server too.
        follow[0].performClick();
        Screens.waitUntil(() -> "Unfollow".contentEquals(follow[0].getText()) && followsKeeperKai(token));

        // The second tap reverses the first, and the wait checks the server too, so the test ends
        // with the follow removed again.
        follow[0].performClick();
        Screens.waitUntil(() -> "Follow".contentEquals(follow[0].getText()) && !followsKeeperKai(token));
    }

    @Test
    @Config(qualifiers = "w360dp-h1400dp") // tall enough for the list to lay out the social buttons
    public void theOwnProfilesInstagramButtonOpensTheSocialSheetWhichSavesTheName() throws Exception {
        FragmentActivity home = HomeTest.home();
        // The returned fragment is kept because the social sheet is looked up in its child
        // fragment manager, not the activity's.
        Fragment profile = HomeTest.tap(home, R.id.menu_profile, UserProfileFragment.class);
        View[] instagram = new View[1];
        Screens.waitUntil(() -> (instagram[0] = home.findViewById(R.id.image_view_instagram)) != null
                && instagram[0].isShown());

        // Taken before the click and re-read by the waits below, so it records the calls the sheet
        // makes after opening.
        List<String> calls = Screens.userServiceCalls(component);
        instagram[0].performClick();
        Fragment[] sheet = new Fragment[1];
        // Waiting for a non-null view matters because requireView below throws while the fragment
        // has no view.
        Screens.waitUntil(() -> (sheet[0] = profile.getChildFragmentManager().findFragmentByTag(
                "com.rensafen.tfc.components.home.profile.userprofile.social.UpdateSocialNavigator.UPDATE_SOCIAL_NAVIGATOR_TAG"))
                instanceof UpdateSocialFragment && sheet[0].getView() != null);
        // The sheet loads the user; it leaves the user's push setting alone.
        Screens.waitUntil(() -> calls.contains("getUserProfile") || calls.contains("setPushEnabled"));
        // The wait above ends on whichever call comes first, so this fails if setPushEnabled was
        // sent at all by then.
        assertFalse(calls.contains("setPushEnabled"));
        View sheetView = sheet[0].requireView();
        // The cell is a shared layout whose field has the generic id edit_text, so it is looked up
        // inside the Instagram cell.
        EditText name = sheetView.findViewById(R.id.cell_edit_instagram).findViewById(R.id.edit_text);
        name.setText("localplayer.ig");
        sheetView.findViewById(R.id.button_save).performClick();
        // The server is read only once the sheet has been removed after the save.
        Screens.waitUntil(() -> !sheet[0].isAdded());

        String token = Screens.signIn(component, "local-test-id-token");
        // Matches the exact JSON text, so any spacing in the server's output would break it.
        assertTrue(Screens.get("tfc-users/me", token).contains("\"instagram\":\"localplayer.ig\""));
    }

    @Test
    @Config(qualifiers = "w360dp-h1400dp") // tall enough for the list to lay out the avatar's cells
    public void theOwnProfileOpensFollowersFollowingSettingsAndRanking() throws Exception {
        FragmentActivity home = HomeTest.home();
        HomeTest.tap(home, R.id.menu_profile, UserProfileFragment.class);
        View[] followers = new View[1];
        Screens.waitUntil(() -> (followers[0] = home.findViewById(R.id.cell_followers)) != null
                && followers[0].isShown());

        // The seed: KeeperKai follows the test account, which follows Striker9.
        followers[0].performClick();
        // Each click is followed by exactly one nextStarted read, so intents are matched to clicks
        // in order.
        Intent open = Screens.nextStarted(home);
        assertEquals(FollowersActivity.class.getName(), open.getComponent().getClassName());
        // The default true makes a missing extra fail here; the following-cell check uses false
        // for the same reason.
        assertFalse(open.getBooleanExtra(SHOW_FOLLOWING, true));
        home.findViewById(R.id.cell_following).performClick();
        assertTrue(Screens.nextStarted(home).getBooleanExtra(SHOW_FOLLOWING, false));

        home.findViewById(R.id.button_settings).performClick();
        assertEquals(SettingsActivity.class.getName(), Screens.nextStarted(home).getComponent().getClassName());
        home.findViewById(R.id.cell_rank).performClick();
        assertEquals(RankingActivity.class.getName(), Screens.nextStarted(home).getComponent().getClassName());
    }

    @Test
    @Config(qualifiers = "w360dp-h1400dp")
    public void aBagOnTheOwnProfileOpensTheBagScreen() throws Exception {
        // WalletWanda owns Wanda's Bag, which no other test opens.
        Screens.signIn(component, "local-wallet-id-token");
        // Without a user-id extra the activity shows the signed-in user's own profile.
        Activity profile = Screens.launch(new Intent(application, UserProfileActivity.class));
        RecyclerView list = profile.findViewById(R.id.recycler_view);
        View[] open = new View[1];
        Screens.waitUntil(() -> {
            // Each poll scrolls 100 pixels further, because the list only lays out rows near the
            // visible area.
            list.scrollBy(0, 100);
            return (open[0] = profile.findViewById(R.id.button_open)) != null && open[0].isShown();
        });
        // The creator label is read from the button's parent row, so it belongs to the same bag
        // item.
        assertEquals("TFC", ((TextView) ((View) open[0].getParent()).findViewById(R.id.text_creator)).getText().toString());

        open[0].performClick();
        Intent next = Screens.nextStarted(profile);
        assertEquals(MainBelraRexActivity.class.getName(), next.getComponent().getClassName());
        // The bag item travels to the next screen as a parcelable extra under this key.
        NftDto bag = next.getParcelableExtra(
                "com.rensafen.tfc.components.home.profile.userprofile.belrarex.MainBelraRexActivity.EXTRA_KEY_BAG_ITEM");
        assertEquals(302L, bag.getId());
    }

    @Test
    @Config(qualifiers = "w360dp-h1400dp")
    public void theOwnProfilesConnectButtonRunsKycThenLinksTheWalletAndReloads() throws Exception {
        // CollectorCole owns an item, but has neither a country nor a wallet yet.
        String token = Screens.signIn(component, "local-collector-id-token");
        Activity profile = Screens.launch(new Intent(application, UserProfileActivity.class));
        RecyclerView list = profile.findViewById(R.id.recycler_view);
        View[] connect = new View[1];
        Screens.waitUntil(() -> {
            list.scrollBy(0, 100);
            return (connect[0] = profile.findViewById(R.id.button_connect_wallet)) != null && connect[0].isShown();
        });

        // The row's read-more opens the page the presenter names.
        ((View) connect[0].getParent()).findViewById(R.id.text_read_more).performClick();
        // The read-more opens a view intent whose data string is the FAQ address.
        assertEquals("https://www.notion.so/sample-team/FAQ", Screens.nextStarted(profile).getDataString());
        connect[0].performClick();
        Intent kycRequest = Screens.nextStarted(profile);
        assertEquals(KycActivity.class.getName(), kycRequest.getComponent().getClassName());
        // Robolectric does not run a started activity, so the KYC request is launched by hand.
        Activity kyc = Screens.launch(kycRequest);
        TextView region = kyc.findViewById(R.id.subtitle);
        // The server places him in the preselected country.
        Screens.waitUntil(() -> "Germany".contentEquals(region.getText()));
        kyc.findViewById(R.id.button).performClick();
        Screens.waitUntil(kyc::isFinishing);
        // Passing KYC's result code and data back as the profile's activity result is what makes
        // the profile start the wallet step next.
        shadowOf(profile).receiveResult(kycRequest, shadowOf(kyc).getResultCode(), shadowOf(kyc).getResultIntent());

        Intent walletRequest = Screens.nextStarted(profile);
        assertEquals(WalletConnectActivity.class.getName(), walletRequest.getComponent().getClassName());
        Activity wallet = Screens.launch(walletRequest);
        Screens.waitUntil(wallet::isFinishing);
        // The wallet's result makes the profile reload, which the wait below observes.
        shadowOf(profile).receiveResult(walletRequest, shadowOf(wallet).getResultCode(), shadowOf(wallet).getResultIntent());
        // The reloaded profile has the wallet: the button is gone.
        Screens.waitUntil(() -> profile.findViewById(R.id.button_connect_wallet) == null);
        // (?s) lets .* span line breaks; the address must be 0x followed by lowercase hex digits.
        assertTrue(Screens.get("tfc-users/me", token).matches("(?s).*\"flowPublicAddress\":\"0x[0-9a-f]+\".*"));
    }

    /**
     * Shared by both followers-screen checks: false for followers, true for following.
     */
    private static final String SHOW_FOLLOWING =
            "com.rensafen.tfc.components.home.profile.userprofile.followers.EXTRA_KEY_SHOW_FOLLOWING";

    private static boolean followsKeeperKai(String token) {
        try {
            // Reads user 3's follower list as the given token's user and looks for the test
            // account's quoted name in it.
            return Screens.get("tfc-users/3/followers", token).contains("\"LocalPlayer\"");
        } catch (java.io.IOException e) {
            // Rethrown unchecked so callers, including the wait conditions, need not handle a
            // checked exception.
            throw new java.io.UncheckedIOException(e);
        }
    }
}
