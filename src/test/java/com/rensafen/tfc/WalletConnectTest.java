/*
 * Launches the wallet connect screen through its result contract for the signed-in test account
 * and waits for it to close. It then checks both the parsed result and the address the server now
 * stores. The contract builds the Intent and turns the finished activity's code and data into a
 * boolean.
 */
package com.rensafen.tfc;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import app.di.AppSingletonComponent;

import com.rensafen.tfc.components.TFCApplication;

import kotlin.Unit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import walletconnect.WalletConnectResultContract;

/** Wallet connect: the wallet's address is linked on the server and the result returned. */
@RunWith(RobolectricTestRunner.class)
public class WalletConnectTest {
    private TFCApplication application;
    private AppSingletonComponent component;

    @Before
    public void setUp() {
        Screens.server();
        application = (TFCApplication) RuntimeEnvironment.getApplication();
        component = (AppSingletonComponent) application.generatedComponent();
    }

    @Test
    public void connectingTheWalletLinksItsAddressAndReturnsTheResult() throws Exception {
        String token = Screens.signIn(component, "local-test-id-token");
        WalletConnectResultContract contract = new WalletConnectResultContract();
        // Unit.INSTANCE is the contract's input, as it takes no real argument.
        Activity wallet = Screens.launch(contract.createIntent(application, Unit.INSTANCE));
        Screens.waitUntil(wallet::isFinishing);
        assertTrue(contract.parseResult(shadowOf(wallet).getResultCode(), shadowOf(wallet).getResultIntent()));
        // The address must be 0x and lowercase hex digits; (?s) lets the match span line breaks.
        assertTrue(Screens.get("tfc-users/me", token).matches("(?s).*\"flowPublicAddress\":\"0x[0-9a-f]+\".*"));
    }
}
