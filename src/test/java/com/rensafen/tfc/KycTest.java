/*
 * Drives the KYC screen and the country picker under Robolectric against the server that Screens
 * starts. Each test signs in through the app's generated component and launches the screen from
 * its contract's intent. It then waits for the server-given region to appear before clicking
 * through. Checks cover the returned result, the server's user record or the shown list. Anything
 * that loads asynchronously is checked through Screens.waitUntil polling.
 */
package com.rensafen.tfc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import app.di.AppSingletonComponent;
import app.country.CountrySelectContract;
import app.injection.kyc.KycResultContract;
import app.user3.Country;

import com.rensafen.tfc.components.TFCApplication;
import com.rensafen.tfc.components.home.profile.kyc.countryselect.CountrySelectActivity;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * KYC and the country picker: the region the server places the user in is shown,
 * confirmed and returned to the caller; another country is picked from the list.
 */
@RunWith(RobolectricTestRunner.class)
public class KycTest {
    private TFCApplication application;
    private AppSingletonComponent component;

    @Before
    public void setUp() {
        // Started before any screen opens, so the app's requests have a server to answer them.
        Screens.server();
        application = (TFCApplication) RuntimeEnvironment.getApplication();
        component = (AppSingletonComponent) application.generatedComponent();
    }

    @Test
    public void confirmingTheRegionVerifiesTheUserAndReturnsTheResult() throws Exception {
        // The token is kept so the test can read the user record back from the server after
        // confirming.
        String token = Screens.signIn(component, "local-test-id-token");
        KycResultContract contract = new KycResultContract();
        // Opened as the wallet-connect flow opens it, which waits for the confirmed result.
        Activity kyc = Screens.launch(contract.createIntent(application, true));
        TextView region = kyc.findViewById(R.id.subtitle);
        Screens.waitUntil(() -> "Germany".contentEquals(region.getText()));

        kyc.findViewById(R.id.button).performClick();
        // The screen finishes itself after confirming; its result is parsed by the same contract a
        // caller uses.
        Screens.waitUntil(kyc::isFinishing);
        assertTrue(contract.parseResult(shadowOf(kyc).getResultCode(), shadowOf(kyc).getResultIntent()));
        // The server side is checked too: the user record must now carry kycDone true.
        assertTrue(Screens.get("tfc-users/me", token).contains("\"kycDone\":true"));
    }

    @Test
    public void theCountryPickerListsTheCountriesAndHandsThePickedOneBack() throws Exception {
        Screens.signIn(component, "local-test-id-token");
        Activity kyc = Screens.launch(new KycResultContract().createIntent(application, false));
        TextView region = kyc.findViewById(R.id.subtitle);
        Screens.waitUntil(() -> "Germany".contentEquals(region.getText()));

        region.performClick();
        // Robolectric records the started intent but does not launch it, so the picker is built by
        // hand from it.
        Intent open = Screens.nextStarted(kyc);
        assertEquals(CountrySelectActivity.class.getName(), open.getComponent().getClassName());
        Activity picker = Screens.launch(open);
        // "S" is the letter header above Spain; waiting for it as well means the grouped list,
        // headers included, has been drawn.
        Screens.waitUntil(() -> Screens.shownTexts(picker).containsAll(List.of("S", "Spain", "Korea")));
        View spain = find(picker.getWindow().getDecorView(), "Spain");
        // The match is the row's text view; climbing parents to the first one with a click
        // listener reaches the clickable row.
        while (!spain.hasOnClickListeners()) {
            spain = (View) spain.getParent();
        }
        spain.performClick();
        Screens.waitUntil(picker::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());

        // The picker's result is handed back to the KYC screen by hand, as if it had returned from
        // the launched intent.
        shadowOf(kyc).receiveResult(open, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        Screens.waitUntil(() -> "Spain".contentEquals(region.getText()));
    }

    @Test
    public void searchingNarrowsTheListToTheMatchingCountries() throws Exception {
        Screens.signIn(component, "local-test-id-token");
        // Opened as the KYC screen's country field opens it, on the user's country.
        Activity picker = Screens.launch(new CountrySelectContract()
                .createIntent(application, new Country("Germany", true, "DEU")));
        Screens.waitUntil(() -> Screens.shownTexts(picker).containsAll(List.of("S", "Spain", "Korea")));

        EditText search = picker.findViewById(R.id.edit_search);
        TextView hint = picker.findViewById(R.id.text_search_hint);
        search.requestFocus();
        assertTrue(hint.isShown());
        // The upper-case query "SPA" still has to leave Spain listed.
        search.setText("SPA");
        Screens.waitUntil(() -> !Screens.shownTexts(picker).contains("Korea"));
        List<String> shown = Screens.shownTexts(picker);
        assertTrue(shown.contains("Spain"));
        // A search result lists plain rows, without the letter headers.
        assertFalse(shown.contains("S"));

        search.setText("");
        Screens.waitUntil(() -> Screens.shownTexts(picker).containsAll(List.of("S", "Spain", "Korea")));
    }

    /**
     * Depth-first search for the first TextView whose text equals the given text exactly, hidden
     * views included; null when nothing matches.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
