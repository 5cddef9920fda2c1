package com.rensafen.tfc;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import app.di.AppSingletonComponent;

import com.rensafen.tfc.components.TFCApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import shop.details.ShopDetailsActivityNavigator;

/**
 * Job 34 (part P08), the item details' other rows: a superpower's item, opened as its info on the
 * superpower screen opens it (LineupTest follows that tap), shows its description.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopItemDetailsTest {

    @Before
    public void setUp() throws Exception {
        Screens.server();
        TFCApplication application = (TFCApplication) RuntimeEnvironment.getApplication();
        Screens.signIn((AppSingletonComponent) application.generatedComponent(), "local-test-id-token");
    }

    @Test
    public void aSuperpowersItemShowsItsDescription() throws Exception {
        Activity details = openDetails(701L);
        Screens.waitUntil(() -> Screens.shownTexts(details).contains("Double XP")
                && Screens.shownTexts(details).contains("Double XP boosts your line-up's points."));
    }

    /** Opens the item's details through the app's own navigator, from a plain host screen. */
    static Activity openDetails(long itemId) throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        new ShopDetailsActivityNavigator().openShopDetail(host, itemId);
        Intent next = Screens.nextStarted(host);
        return Screens.launch(next);
    }
}
