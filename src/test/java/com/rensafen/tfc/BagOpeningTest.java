/*
 * Follows a bag from the user's items list to its opening screen, through the burn request and the
 * wallet's signature, to the reveal of its items. The test signs in to get a token and launches
 * the items screen with extras for user 1 and the first payload. It then hands the list fragment a
 * bag parsed from JSON with the app's own Gson and launches the screen that openBag starts. The
 * server's item list is read with the token before and after the opening, and the reveal pager's
 * first page must pause once the pager moves on.
 */
package com.rensafen.tfc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.widget.ViewPager2;

import app.belrarex.ItemRevealFragment;
import app.di.AppSingletonComponent;
import app.model.item.NftDto;
import app.useritems.UserItemsFragment;
import app.useritems.UserItemsPayload;

import com.rensafen.tfc.components.TFCApplication;
import com.rensafen.tfc.components.home.profile.userprofile.belrarex.MainBelraRexActivity;
import com.rensafen.tfc.components.home.profile.userprofile.items.UserItemsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * A bag opened from the user's items shows on the bag-opening screen; "open"
 * asks the stand-in server to open (burn) the bag, the screen says the transaction is processing,
 * the wallet signs the bag's burn transaction, and once the server has seen it the opening is
 * done: the bag's items are the user's.
 */
@RunWith(RobolectricTestRunner.class)
public class BagOpeningTest {

    @Test
    public void openingABagFromTheUserItemsBurnsItAndGivesItsItems() throws Exception {
        Screens.server();
        // The host plays any sound as a clip of default length (the screen's music is a raw resource).
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo());
        AppSingletonComponent component =
                (AppSingletonComponent) ((TFCApplication) RuntimeEnvironment.getApplication()).generatedComponent();
        // The returned token authorizes the direct server reads of the user's items below; signing
        // in comes after the server is started.
        String token = Screens.signIn(component, "local-test-id-token");

        Intent items = new Intent(RuntimeEnvironment.getApplication(), UserItemsActivity.class)
                .putExtra("com.rensafen.tfc.components.home.profile.userprofile.items.UserItemsActivity.EXTRA_KEY_USER_ID", 1L)
                .putExtra("com.rensafen.tfc.components.home.profile.userprofile.items.UserItemsActivity.EXTRA_KEY_PAYLOAD",
                        UserItemsPayload.FirstPayload.INSTANCE);
        FragmentActivity itemsScreen = (FragmentActivity) Screens.launch(items);
        // The items screen must hold its list fragment as its first fragment, or the cast fails.
        UserItemsFragment fragment = (UserItemsFragment) itemsScreen.getSupportFragmentManager().getFragments().get(0);
        // The seed's bag of the test account, as the items list hands it to the click.
        NftDto bag = component.getData().getGson().fromJson(
                "{\"id\": 301, \"flowId\": 9301, \"name\": \"Starter Bag\", \"serialNumber\": 4}", NftDto.class);
        fragment.openBag(bag);

        Activity bagScreen = Screens.launch(Screens.nextStarted(itemsScreen, MainBelraRexActivity.class));
        TextView name = bagScreen.findViewById(R.id.text_name);
        Screens.waitUntil(() -> "Starter Bag".contentEquals(name.getText()));

        // Counted before the opening, so the check below holds whatever the account already owns;
        // one more Home Jersey afterwards shows the bag's items reached the user.
        int jerseys = count(Screens.get("tfc-users/1/nfts?type=REGULAR", token), "Home Jersey");
        bagScreen.findViewById(R.id.button_open).performClick();
        TextView title = bagScreen.findViewById(R.id.text_title);
        String processing = bagScreen.getString(R.string.text_transaction_processing);
        Screens.waitUntil(() -> processing.contentEquals(title.getText()));
        assertEquals(processing, title.getText().toString());

        String success = bagScreen.getString(R.string.text_transaction_success);
        Screens.waitUntil(() -> success.contentEquals(title.getText()));
        // The Starter Bag holds a Home Jersey and a Diamond Crown.
        assertEquals(jerseys + 1, count(Screens.get("tfc-users/1/nfts?type=REGULAR", token), "Home Jersey"));
        // Once the opening clip ends, the bag's items are revealed page by page.
        View pages = bagScreen.findViewById(R.id.viewpager);
        Screens.waitUntil(pages::isShown);

        // Moving on to the next item pauses the first item's page, and its clip with it.
        Fragment main = FragmentManager.findFragment(pages);
        // ViewPager2's fragment adapter tags each page's fragment "f" plus its item id, so "f0" is
        // the first item's page; it exists only once the pager has created it.
        Screens.waitUntil(() -> main.getChildFragmentManager().findFragmentByTag("f0") != null);
        ItemRevealFragment first = (ItemRevealFragment) main.getChildFragmentManager().findFragmentByTag("f0");
        Screens.waitUntil(first::isResumed);
        ((ViewPager2) pages).setCurrentItem(1, false);
        assertFalse(first.isResumed());
        assertFalse(first.getVideoPlayer().isPlaying());
    }

    /**
     * Counts occurrences by splitting. The limit -1 keeps trailing empty parts, so "a Home Jersey
     * b Home Jersey" splits into three parts and gives 2, and a text ending with the part still
     * counts it.
     */
    private static int count(String text, String part) {
        return text.split(part, -1).length - 1;
    }
}
