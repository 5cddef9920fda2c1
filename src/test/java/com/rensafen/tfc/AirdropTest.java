/*
 * Drives the airdrop inbox and the airdrop item screen under Robolectric with the real app
 * component. Each test starts Screens.server() and signs in a user, launches AirdropActivity, and
 * waits until its count text matches a given number of items. It then presses the open button and
 * takes the AirdropItemActivity intent that was started. The first test checks the parcelled
 * items, the item screen's name and that the for-transfer list is empty afterwards. The second
 * test drives the share chooser, a pause and resume, and the claim-next button.
 */
package com.rensafen.tfc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;
import android.view.View;
import android.widget.TextView;

import app.di.AppSingletonComponent;
import app.model.item.ShopNftSeries;

import com.rensafen.tfc.components.TFCApplication;
import com.rensafen.tfc.components.home.airdrop.AirdropActivity;
import com.rensafen.tfc.components.home.airdrop.item.AirdropItemActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The airdrop inbox, as Home opens it, counts the items the stand-in
 * server has sent to the user and hands them to the airdrop item screen, which claims the first
 * one: the item is the user's and shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AirdropTest {

    @Test
    public void theInboxCountsTheSentItemsAndTheItemScreenClaimsThem() throws Exception {
        Screens.server();
        AppSingletonComponent component =
                (AppSingletonComponent) ((TFCApplication) RuntimeEnvironment.getApplication()).generatedComponent();
        // The returned token is kept for the direct server query at the end.
        String token = Screens.signIn(component, "local-test-id-token");

        Activity inbox = Screens.launch(new Intent(RuntimeEnvironment.getApplication(), AirdropActivity.class));
        TextView count = inbox.findViewById(R.id.text_count);
        // The expected text comes from the same plural resource with quantity 1, so the check
        // follows the resource's wording rather than a fixed string.
        String one = inbox.getResources().getQuantityString(R.plurals.text_airdrop_items_count, 1, 1);
        // The count arrives asynchronously, so the test polls instead of asserting at once.
        Screens.waitUntil(() -> one.contentEquals(count.getText()));

        inbox.findViewById(R.id.button_open).performClick();
        Intent items = Screens.nextStarted(inbox, AirdropItemActivity.class);
        ArrayList<Parcelable> sent = items.getParcelableArrayListExtra(
                "com.rensafen.tfc.components.home.airdrop.item.AirdropItemActivity.EXTRA_AIRDROP_ITEM_ID");
        assertEquals(1, sent.size());
        // The single parcelled item must be the ShopNftSeries with id 201.
        assertEquals(201L, ((ShopNftSeries) sent.get(0)).getId());

        // The call log is taken before the item screen starts, and is later polled for the calls
        // that screen makes.
        List<String> calls = Screens.userServiceCalls(component);
        Activity claim = Screens.launch(items);
        TextView name = claim.findViewById(R.id.text_view_airdrop_name);
        Screens.waitUntil(() -> "Captain Armband".contentEquals(name.getText()));
        // The item screen loads the user; it leaves the user's push setting alone.
        Screens.waitUntil(() -> calls.contains("getUserProfile") || calls.contains("setPushEnabled"));
        assertFalse(calls.contains("setPushEnabled"));
        // After the claim, the server's for-transfer list for this user reads as an empty JSON
        // array.
        assertEquals("[]", Screens.get("tfc-users/items/for-transfer", token).trim());
    }

    /** Back from the share sheet, Claim next shows again and claims the next of the sent items. */
    @Test
    public void afterASharingClaimNextClaimsTheNextItem() throws Exception {
        Screens.server();
        AppSingletonComponent component =
                (AppSingletonComponent) ((TFCApplication) RuntimeEnvironment.getApplication()).generatedComponent();
        // This sign-in's user has two items waiting, as the count check below expects.
        Screens.signIn(component, "local-keeper-id-token");
        Activity inbox = Screens.launch(new Intent(RuntimeEnvironment.getApplication(), AirdropActivity.class));
        TextView count = inbox.findViewById(R.id.text_count);
        String two = inbox.getResources().getQuantityString(R.plurals.text_airdrop_items_count, 2, 2);
        Screens.waitUntil(() -> two.contentEquals(count.getText()));
        inbox.findViewById(R.id.button_open).performClick();
        // The item screen is built through a controller so its lifecycle can later be paused and
        // resumed by hand.
        ActivityController<AirdropItemActivity> controller = Robolectric.buildActivity(
                AirdropItemActivity.class, Screens.nextStarted(inbox, AirdropItemActivity.class)).setup();
        Activity claim = controller.get();
        TextView name = claim.findViewById(R.id.text_view_airdrop_name);
        View next = claim.findViewById(R.id.button_claim_next);
        // Claim next must already show for the first item, Home Jersey.
        Screens.waitUntil(() -> "Home Jersey".contentEquals(name.getText()) && next.isShown());

        claim.findViewById(R.id.button_share).performClick();
        // Sharing is confirmed by the next started activity being a chooser intent.
        Screens.waitUntil(() -> {
            Intent started = shadowOf(claim).getNextStartedActivity();
            return started != null && Intent.ACTION_CHOOSER.equals(started.getAction());
        });
        // Pausing and resuming stands for coming back from the share sheet.
        controller.pause().resume();
        Screens.waitUntil(() -> claim.findViewById(R.id.button_share).isShown());
        assertTrue(next.isShown() && next.isEnabled());
        next.performClick();
        // The next claim shows the second item, Golden Boots.
        Screens.waitUntil(() -> "Golden Boots".contentEquals(name.getText()));
    }
}
