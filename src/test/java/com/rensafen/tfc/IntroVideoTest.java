/*
 * Launches the intro video screen directly and checks that its player is set to play. A tap on the
 * header must finish the screen and set the seen flag in the app's key-value store. The flag is
 * read from the same store before and after the tap, which shows that the screen itself writes it.
 */
package com.rensafen.tfc;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import app.platform.KeyValueStore;

import com.google.android.exoplayer2.ui.PlayerView;
import com.rensafen.tfc.components.TFCApplication;
import com.rensafen.tfc.components.onboarding.introvideo.IntroVideoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The intro video after the username; skipping it closes it and it is not shown again. */
@RunWith(RobolectricTestRunner.class)
public class IntroVideoTest {
    /**
     * The key must be the same one the screen writes, or both reads would check a different entry.
     */
    private static final String SEEN = "com.rensafen.tfc.utils.Constant.Cache.USER_SEEN_INTRO_VIDEO";

    @Test
    public void theVideoPlaysAndSkipClosesItAsSeen() throws Exception {
        Screens.server();
        KeyValueStore cache = ((app.di.AppSingletonComponent)
                ((TFCApplication) RuntimeEnvironment.getApplication()).generatedComponent()).getKeyValueStore();
        // Started as the username screen's intro navigator starts it.
        Activity intro = Screens.launch(new Intent(RuntimeEnvironment.getApplication(), IntroVideoActivity.class));
        PlayerView player = intro.findViewById(R.id.player_view);
        assertNotNull(player.getPlayer());
        assertTrue(player.getPlayer().getPlayWhenReady());
        // The flag must start as false, which relies on the app's state being fresh for this test.
        assertFalse(cache.getBoolean(SEEN));

        // The finish and the flag are checked right after the click with no wait, so both must
        // happen synchronously in the click handler.
        intro.findViewById(R.id.header_text).performClick();
        assertTrue(intro.isFinishing());
        assertTrue(cache.getBoolean(SEEN));
    }
}
