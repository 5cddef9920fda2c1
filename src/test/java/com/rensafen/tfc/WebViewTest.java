/*
 * Follows a fresh launch to the landing screen, taps its terms link and checks that the web screen
 * loads the terms page. Each started Intent is launched by hand, and the WebView's last loaded URL
 * is read through its shadow.
 */
package com.rensafen.tfc;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.rensafen.tfc.components.landing.LandingPageActivity;
import com.rensafen.tfc.components.launcher.LauncherActivity;
import com.rensafen.tfc.components.webview.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The landing screen's terms open in the app's web page. */
@RunWith(RobolectricTestRunner.class)
public class WebViewTest {

    @Test
    public void theTermsOpenInTheWebPage() throws Exception {
        Screens.server();
        Activity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // With no account signed in, the launcher's first start must be the landing screen.
        Intent next = Screens.nextStarted(launcher);
        assertEquals(LandingPageActivity.class.getName(), next.getComponent().getClassName());
        Activity landing = Screens.launch(next);

        landing.findViewById(R.id.text_terms_and_service).performClick();
        Intent page = Screens.nextStarted(landing);
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());

        WebView web = Screens.launch(page).findViewById(R.id.webview);
        // The page loads after launch, so the URL is polled until it is set before being compared.
        Screens.waitUntil(() -> shadowOf(web).getLastLoadedUrl() != null);
        assertEquals("https://legal.example/terms-conditions", shadowOf(web).getLastLoadedUrl());
    }
}
