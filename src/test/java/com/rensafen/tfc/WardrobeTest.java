package com.rensafen.tfc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.di.AppSingletonComponent;

import com.rensafen.tfc.components.TFCApplication;
import com.rensafen.tfc.components.home.profile.userprofile.UserProfileActivity;
import com.rensafen.tfc.components.home.profile.wardrobe.WardrobeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 53, the wardrobe: opened from the user's own profile, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class WardrobeTest {
    private TFCApplication application;
    private AppSingletonComponent component;

    @Before
    public void setUp() {
        Screens.server();
        application = (TFCApplication) RuntimeEnvironment.getApplication();
        component = (AppSingletonComponent) application.generatedComponent();
    }

    @Test
    public void editingTheAvatarOpensTheWardrobeWithTheOutfitsAndACategorysOwnedItems() throws Exception {
        Screens.signIn(component, "local-test-id-token");
        // The user's own profile, as Home's profile tab shows it.
        Activity profile = Screens.launch(new Intent(application, UserProfileActivity.class));
        View[] edit = new View[1];
        Screens.waitUntil(() -> (edit[0] = profile.findViewById(R.id.button_edit_avatar)) != null && edit[0].isShown());
        edit[0].performClick();
        Intent next = Screens.nextStarted(profile, WardrobeActivity.class);

        Activity wardrobe = Screens.launch(next);
        // The outfits come first: the user's saved outfit (with its items' price) after the "new outfit" tile.
        Screens.waitUntil(() -> Screens.shownTexts(wardrobe).contains("Matchday"));
        assertTrue(Screens.shownTexts(wardrobe).contains("New outfit"));

        // The categories list: the outfits entry, the server's categories, the shop entry.
        RecyclerView categories = wardrobe.findViewById(R.id.recycler_view_main_items);
        assertEquals(3, categories.getAdapter().getItemCount());
        categories.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Apparel opens its first sub-category with the items the user owns there.
        Screens.waitUntil(() -> Screens.shownTexts(wardrobe).contains("Home Jersey"));
        assertTrue(Screens.shownTexts(wardrobe).contains("Shirts"));
    }
}
