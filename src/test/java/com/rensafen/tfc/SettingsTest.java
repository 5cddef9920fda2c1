/*
 * Drives the settings screen under Robolectric against the server that Screens.server() starts,
 * checking the intents it starts, the dialogs and sheets it shows and the server's answers
 * afterwards. setUp must run first so that the server is up and the component field is set. Each
 * test then signs in through signIn before openSettings, because the screen loads the signed-in
 * user's profile. Robolectric records the activities the screen starts rather than running them,
 * so the tests launch those intents with Screens.launch themselves and, where a result is
 * expected, hand it back with receiveResult.
 */
package com.rensafen.tfc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.auth2.AuthService;
import app.di.AppSingletonComponent;
import app.repository.Result;
import app.user3.Country;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.rensafen.tfc.components.TFCApplication;
import com.rensafen.tfc.components.home.profile.kyc.KycActivity;
import com.rensafen.tfc.components.home.profile.kyc.countryselect.CountrySelectActivity;
import com.rensafen.tfc.components.home.profile.userprofile.settings.SettingsActivity;
import com.rensafen.tfc.components.home.profile.walletconnect.WalletConnectActivity;
import com.rensafen.tfc.components.landing.LandingPageActivity;
import com.rensafen.tfc.components.launcher.LauncherActivity;
import com.rensafen.tfc.components.webview.WebViewActivity;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Settings: logging out and deleting the account, against the stand-in server; the rows
 * that open the legal pages, the country picker and the system's notification settings; connecting
 * a wallet, with KYC first.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * The running test application, cast so that its generated dependency component can be
     * reached.
     */
    private TFCApplication application;
    /**
     * The app's singleton component; signIn, Screens.userServiceCalls and the session checks all
     * act on this one instance.
     */
    private AppSingletonComponent component;

    @Before
    public void setUp() {
        // Called before the application is read, as each call installs the key store and the
        // unbindable Play actions again; the server itself starts only on the first call in the
        // JVM.
        Screens.server();
        application = (TFCApplication) RuntimeEnvironment.getApplication();
        component = (AppSingletonComponent) application.generatedComponent();
    }

    @Test
    public void loggingOutClearsTheSessionAndGoesBackToLanding() throws Exception {
        signIn("local-test-id-token");
        Activity settings = openSettings();

        settings.findViewById(R.id.text_log_out).performClick();
        confirmLatestDialog();

        // nextStarted polls the shadow's list of started intents, so this ends as soon as the
        // confirm handler asks for the launcher.
        Intent restart = Screens.nextStarted(settings);
        assertEquals(LauncherActivity.class.getName(), restart.getComponent().getClassName());
        // No signed-in screen stays behind the landing screen.
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // With the session cleared, launching the launcher by hand must route on to landing; had a
        // user stayed saved, the next start would not be LandingPageActivity.
        Activity launcher = Screens.launch(restart);
        Intent next = Screens.nextStarted(launcher);
        assertEquals(LandingPageActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(component.getUserSession().hasUser());
    }

    @Test
    public void deletingTheAccountAfterTheConfirmDialogRemovesItAndSignsOut() throws Exception {
        // This account gets its own id token, so the deletion does not touch the account that the
        // tests signing in with local-test-id-token use.
        String token = signIn("local-test-id-token-leaving");
        FragmentActivity settings = (FragmentActivity) openSettings();
        // Installed after settings opens, so only screens injected from here on, such as the
        // deletion sheet, use the recording service.
        List<String> calls = Screens.userServiceCalls(component);

        settings.findViewById(R.id.text_delete_account).performClick();
        Fragment[] sheet = new Fragment[1];
        // The one-element array lets the lambda hand back the sheet it found; the wait also needs
        // its view, since the delete button is looked up in it below.
        Screens.waitUntil(() -> (sheet[0] = deletionSheet(settings)) != null && sheet[0].getView() != null);
        // The token still answers 200 before deletion, so the 401 at the end can only come from
        // the delete.
        assertEquals(200, status(token));
        // The sheet loads the user; it leaves the user's push setting alone.
        Screens.waitUntil(() -> calls.contains("getUserProfile") || calls.contains("setPushEnabled"));
        assertFalse(calls.contains("setPushEnabled"));

        // The sheet's delete button opens the confirm dialog; only its positive button deletes.
        View delete = sheet[0].getView().findViewById(R.id.text_delete_account);
        // The sheet sets its delete listener only once it is bound, and a click before then would
        // do nothing.
        Screens.waitUntil(delete::hasOnClickListeners);
        delete.performClick();
        confirmLatestDialog();

        Screens.waitUntil(settings::isFinishing);
        // After deletion the server answers 401 to the same access token.
        assertEquals(401, status(token));
        assertNull(GoogleSignIn.getLastSignedInAccount(application));
    }

    /** The account deletion sheet, which the settings fragment shows in its own fragment manager. */
    private static Fragment deletionSheet(FragmentActivity settings) {
        // The sheet sits in a top fragment's child fragment manager, so each top fragment is
        // searched; null until it is shown, which the caller's wait polls for.
        for (Fragment fragment : settings.getSupportFragmentManager().getFragments()) {
            Fragment sheet = fragment.getChildFragmentManager().findFragmentByTag(
                    "com.rensafen.tfc.components.home.profile.userprofile.settings.accountdelete.AccountDeleteNavigator.TAG_ACCOUNT_DELETION_FRAGMENT");
            if (sheet != null) {
                return sheet;
            }
        }
        return null;
    }

    /**
     * Same steps as Screens.signIn: runBlocking takes the first value of the sign-in flow; a
     * result other than Success fails the cast and so the test.
     */
    private String signIn(String idToken) throws Exception {
        Result<?> signIn = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                FlowKt.first(component.getAuthService().signInWithGoogle(idToken), continuation));
        AuthService.AuthToken token = (AuthService.AuthToken) ((Result.Success<?>) signIn).getValue();
        component.getUserSession().saveUser(token);
        // The returned token is what status sends as its bearer token.
        return token.getIdToken();
    }

    @Test
    public void theRowsOpenTheLegalPagesTheCountryPickerAndTheNotificationSettings() throws Exception {
        signIn("local-test-id-token");
        Activity settings = openSettings();

        settings.findViewById(R.id.text_privacy).performClick();
        Intent privacy = Screens.nextStarted(settings);
        assertEquals(WebViewActivity.class.getName(), privacy.getComponent().getClassName());
        // The privacy row opens the in-app web view, passing the page's address as the intent
        // data.
        assertEquals("https://pages.sample-app.example/Privacy-Policy", privacy.getDataString());

        settings.findViewById(R.id.text_country_value).performClick();
        Intent country = Screens.nextStarted(settings);
        assertEquals(CountrySelectActivity.class.getName(), country.getComponent().getClassName());
        // The picker opens on the user's country.
        assertEquals("DEU", ((Country) country.getParcelableExtra(
                "com.rensafen.tfc.components.home.profile.kyc.countryselect.CountrySelectActivity.EXTRA_KEY_COUNTRY")).getCodeA3());

        // The notification row leaves the app for the system's details page of this package, named
        // by the package: data URI.
        settings.findViewById(R.id.cell_push_notification_general).performClick();
        Intent notifications = Screens.nextStarted(settings);
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, notifications.getAction());
        assertEquals("package:" + application.getPackageName(), notifications.getDataString());
    }

    @Test
    public void connectingTheWalletRunsKycFirstThenLinksTheWalletAndShowsItsAddress() throws Exception {
        // An account set up without confirming its age.
        signIn("local-wallet-id-token");
        Activity settings = openSettings();

        // For this account the connect button first asks for KYC and does not go straight to
        // wallet connect.
        settings.findViewById(R.id.button_connect_wallet).performClick();
        Intent kycRequest = Screens.nextStarted(settings);
        assertEquals(KycActivity.class.getName(), kycRequest.getComponent().getClassName());
        Activity kyc = Screens.launch(kycRequest);
        TextView region = kyc.findViewById(R.id.subtitle);
        // The KYC screen fills in its region asynchronously; its button is clicked only after that
        // text has appeared.
        Screens.waitUntil(() -> "Germany".contentEquals(region.getText()));
        kyc.findViewById(R.id.button).performClick();
        Screens.waitUntil(kyc::isFinishing);
        // Robolectric does not deliver activity results, so KYC's result code and intent are
        // passed back to settings by hand; only then does settings start wallet connect.
        shadowOf(settings).receiveResult(kycRequest, shadowOf(kyc).getResultCode(), shadowOf(kyc).getResultIntent());

        Intent walletRequest = Screens.nextStarted(settings);
        assertEquals(WalletConnectActivity.class.getName(), walletRequest.getComponent().getClassName());
        Activity wallet = Screens.launch(walletRequest);
        Screens.waitUntil(wallet::isFinishing);
        shadowOf(settings).receiveResult(walletRequest, shadowOf(wallet).getResultCode(), shadowOf(wallet).getResultIntent());
        TextView address = settings.findViewById(R.id.text_public_address_value);
        // Once linked, the address row shows a value starting with 0x and the connect button is
        // hidden.
        Screens.waitUntil(() -> address.isShown() && address.getText().toString().startsWith("0x"));
        assertFalse(settings.findViewById(R.id.button_connect_wallet).isShown());
    }

    /** Opens settings as the profile's settings button does, and waits for the profile to show. */
    private Activity openSettings() throws Exception {
        Activity settings = Screens.launch(new Intent(application, SettingsActivity.class));
        View connect = settings.findViewById(R.id.button_connect_wallet);
        View address = settings.findViewById(R.id.text_public_address_value);
        // Until the profile is bound the connect button and the address row have the same
        // visibility; the wait ends once they differ, meaning one of them has been chosen to show.
        Screens.waitUntil(() -> connect.getVisibility() != address.getVisibility());
        return settings;
    }

    private static void confirmLatestDialog() {
        // Only an AlertDialog that is showing counts; any other latest dialog keeps the wait going
        // until its 60 second timeout.
        Screens.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** The stand-in server's answer to tfc-users/me for the access token. */
    private static int status(String token) throws Exception {
        HttpURLConnection connection = (HttpURLConnection)
                new URL(Screens.server().url() + "tfc-users/me").openConnection();
        connection.setRequestProperty("Authorization", "Bearer " + token);
        try {
            // getResponseCode gives the status without reading the body, so a 401 is returned as a
            // number and throws nothing, as getInputStream would.
            return connection.getResponseCode();
        } finally {
            connection.disconnect();
        }
    }
}
