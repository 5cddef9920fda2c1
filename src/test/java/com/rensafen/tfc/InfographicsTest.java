/*
 * Checks that the infographics navigator starts the infographic screen, and that this screen hosts
 * InfographicsFragment with its image showing. A plain FragmentActivity host is the caller. The
 * intent it records is read back and launched, and the test waits for the image view because the
 * fragment's view is attached only after launch.
 */
package com.rensafen.tfc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import app.infographics.InfographicsFragment;
import app.infographics.InfographicsNavigatorImpl;

import com.rensafen.tfc.components.home.challenges.stadium.details.teamscrore.infographics.InfographicsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The navigator the team score tab opens it with starts the infographic screen. */
@RunWith(RobolectricTestRunner.class)
public class InfographicsTest {

    @Before
    public void setUp() {
        Screens.server();
    }

    @Test
    public void theNavigatorOpensTheInfographic() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        new InfographicsNavigatorImpl().openInfographics(host);
        Intent next = Screens.nextStarted(host);
        assertEquals(InfographicsActivity.class.getName(), next.getComponent().getClassName());

        FragmentActivity infographics = (FragmentActivity) Screens.launch(next);
        // The lookup returns null until the fragment's layout is attached, so the test waits for
        // it rather than asserting at once.
        Screens.waitUntil(() -> infographics.findViewById(R.id.image_infographics) != null);
        // get(0) assumes the infographics fragment is the first one in the activity's manager.
        assertTrue(infographics.getSupportFragmentManager().getFragments().get(0) instanceof InfographicsFragment);
        assertTrue(infographics.findViewById(R.id.image_infographics).isShown());
    }
}
