/*
 * Opens the RalbeDor sheet for each payload through RalbeDorNavigatorImpl and checks the texts it
 * shows. open() builds a bare FragmentActivity host and lets the navigator start the sheet. It
 * checks that the started intent names RalbeDorActivity, then launches an activity from that same
 * intent, so each test sees the sheet with the extras the navigator put in.
 */
package com.rensafen.tfc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import app.ralbedor.RalbeDorNavigatorImpl;
import app.ralbedor.RalbeDorPayload;

import com.rensafen.tfc.components.home.challenges.details.ralbedor.RalbeDorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The burn / upgrade info sheet, opened as the challenge details' showNoItems and the upgrade room open it. */
@RunWith(RobolectricTestRunner.class)
public class RalbeDorTest {

    @Test
    public void theBurnToJoinSheetExplainsItselfAndContinueClosesIt() throws Exception {
        Activity sheet = open(RalbeDorPayload.BurnToJoinPayload.INSTANCE);
        // The expected texts are read from the sheet's own string resources, so the check follows
        // any translation. containsAll ignores order and any other text the sheet shows.
        Screens.waitUntil(() -> Screens.shownTexts(sheet).containsAll(java.util.List.of(
                sheet.getString(R.string.text_title_new_in_challenges),
                sheet.getString(R.string.text_label_burn_to_join),
                sheet.getString(R.string.text_burn_to_join_description))));

        // Continue only has to finish the sheet; waitUntil runs the looper until isFinishing turns
        // true.
        sheet.findViewById(R.id.button_continue).performClick();
        Screens.waitUntil(sheet::isFinishing);
    }

    @Test
    public void theUpgradeRoomSheetShowsTheUpgradeRoomTexts() throws Exception {
        Activity sheet = open(RalbeDorPayload.UpgradeRoomPayload.INSTANCE);
        Screens.waitUntil(() -> Screens.shownTexts(sheet).contains(sheet.getString(R.string.text_label_upgrade_room)));
        // The burn-to-join label must be absent, so the upgrade payload picks its own texts and
        // does not share the burn-to-join ones.
        assertTrue(!Screens.shownTexts(sheet).contains(sheet.getString(R.string.text_label_burn_to_join)));
    }

    private static Activity open(RalbeDorPayload payload) throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        new RalbeDorNavigatorImpl().open(host, payload);
        Intent next = Screens.nextStarted(host);
        assertEquals(RalbeDorActivity.class.getName(), next.getComponent().getClassName());
        return Screens.launch(next);
    }
}
