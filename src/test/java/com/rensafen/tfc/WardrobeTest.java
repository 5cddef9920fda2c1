package com.rensafen.tfc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.login.LoginFragment;
import app.login.LoginNavigator;

import app.di.AppSingletonComponent;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.rensafen.tfc.components.TFCApplication;
import com.rensafen.tfc.components.home.profile.userprofile.UserProfileActivity;
import com.rensafen.tfc.components.home.profile.wardrobe.WardrobeActivity;
import com.rensafen.tfc.components.onboarding.username.OnBoardingUsernameActivity;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import wardrobe.WardrobeNavigator;
import wardrobe.WardrobePayload;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The wardrobe: opened from the user's own profile, against the stand-in server. */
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
        Activity wardrobe = wardrobeFromTheProfile();
        // The outfits come first: the user's saved outfit (with its items' price) after the "new outfit" tile.
        Screens.waitUntil(() -> Screens.shownTexts(wardrobe).contains("Matchday") && Screens.shownTexts(wardrobe).contains("New outfit"));

        // The categories list: the outfits entry, the server's categories, the shop entry.
        RecyclerView categories = wardrobe.findViewById(R.id.recycler_view_main_items);
        Screens.waitUntil(() -> categories.getAdapter().getItemCount() == 3);
        categories.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Apparel opens its first sub-category with the items the user owns there.
        Screens.waitUntil(() -> Screens.shownTexts(wardrobe).contains("Home Jersey"));
        Screens.waitUntil(() -> Screens.shownTexts(wardrobe).contains("Shirts"));
    }

    @Test
    public void theShopEntryClosesTheWardrobeAndHomeOpensTheShopTab() throws Exception {
        FragmentActivity home = HomeTest.home();
        Activity wardrobe = wardrobeFromTheProfile();
        RecyclerView categories = wardrobe.findViewById(R.id.recycler_view_main_items);
        Screens.waitUntil(() -> categories.getAdapter().getItemCount() == 3 && categories.findViewHolderForAdapterPosition(2) != null);
        // The last entry is the shop.
        categories.findViewHolderForAdapterPosition(2).itemView.performClick();
        Screens.waitUntil(wardrobe::isFinishing);
        BottomNavigationView tabs = home.findViewById(R.id.bottom_navigation_view);
        Screens.waitUntil(() -> tabs.getSelectedItemId() == R.id.menu_shop);
    }

    @Test
    public void anOutfitOfTheUsersOwnItemsBecomesTheDefault() throws Exception {
        String token = Screens.signIn(component, "local-test-id-token");
        // The Home Jersey and the Winter Scarf, which the user owns.
        long away = JsonParser.parseString(Screens.send("POST", "outfit", token, "{\"name\":\"Away kit\",\"items\":[21,24]}")).getAsJsonObject().get("id").getAsLong();
        Activity wardrobe = wardrobeFromTheProfile();
        View save = wardrobe.findViewById(R.id.btn_save);
        Screens.waitUntil(() -> Screens.shownTexts(wardrobe).contains("Away kit") && save.isEnabled());
        // The outfits row: "New outfit", then Matchday, Away kit; saved unchanged, it becomes the default.
        ((RecyclerView) wardrobe.findViewById(R.id.recycler_view_items)).findViewHolderForAdapterPosition(2).itemView.performClick();
        Screens.waitUntil(save::isEnabled);
        save.performClick();
        Screens.waitUntil(wardrobe::isFinishing);
        // The screen closes as the save is sent: the server is awaited.
        Screens.waitUntil(() -> {
            try {
                return isDefault(token, away);
            } catch (java.io.IOException e) {
                throw new java.io.UncheckedIOException(e);
            }
        });
        assertTrue(!isDefault(token, 1));
    }

    @Test
    public void setUpPicksAFreeItemAndContinuesWithTheOutfitToTheUsername() throws Exception {
        String token = Screens.signIn(component, "local-dresser-id-token");
        UploadWork.online(application);
        java.util.List<String> calls = Screens.userServiceCalls(component);
        Activity wardrobe = setUpWardrobe();
        // Set-up lists the free items: the first category's first sub-category (Shirts), then Boots.
        Screens.waitUntil(() -> Screens.shownTexts(wardrobe).contains("Training Shirt"));
        RecyclerView subCategories = wardrobe.findViewById(R.id.recycler_view_sub_items);
        subCategories.findViewHolderForAdapterPosition(1).itemView.performClick();
        Screens.waitUntil(() -> Screens.shownTexts(wardrobe).contains("Training Boots"));
        RecyclerView items = wardrobe.findViewById(R.id.recycler_view_items);
        items.findViewHolderForAdapterPosition(0).itemView.performClick();
        View next = wardrobe.findViewById(R.id.button_continue);
        Screens.waitUntil(next::isEnabled);
        next.performClick();

        // The new user has no name yet, so the set-up goes on to the username with the outfit saved.
        Screens.nextStarted(wardrobe, OnBoardingUsernameActivity.class);
        JsonObject outfit = JsonParser.parseString(Screens.get("tfc-users/me", token)).getAsJsonObject().getAsJsonObject("outfit");
        assertEquals("Training Boots", outfit.getAsJsonArray("items").get(0).getAsJsonObject().get("name").getAsString());
        // Its six images are uploaded by the worker the save queued.
        Screens.waitUntil(() -> {
            try {
                return JsonParser.parseString(Screens.get("tfc-users/outfits", token)).getAsJsonArray()
                        .get(0).getAsJsonObject().getAsJsonArray("screenshots").size() == 6;
            } catch (java.io.IOException e) {
                throw new AssertionError(e);
            }
        });
        // The worker then loads the user; it leaves the user's push setting alone.
        Screens.waitUntil(() -> calls.contains("getUserProfile") || calls.contains("setPushEnabled"));
        assertFalse(calls.contains("setPushEnabled"));
    }

    @Test
    public void setUpWithNoUserSignedInShowsTheLoginSheet() throws Exception {
        java.util.List<String> calls = Screens.userServiceCalls(component);
        Activity wardrobe = setUpWardrobe();
        View next = wardrobe.findViewById(R.id.button_continue);
        Screens.waitUntil(next::isShown);
        next.performClick();
        Screens.waitUntil(() -> ((FragmentActivity) wardrobe).getSupportFragmentManager()
                .findFragmentByTag(LoginNavigator.TAG_ADD_LOGIN_FRAGMENT) instanceof LoginFragment);

        // Signing in on the sheet loads the user; it leaves the user's push setting alone.
        View google = ((FragmentActivity) wardrobe).getSupportFragmentManager()
                .findFragmentByTag(LoginNavigator.TAG_ADD_LOGIN_FRAGMENT).requireView().findViewById(R.id.button_login_google);
        Screens.waitUntil(google::hasOnClickListeners);
        google.performClick();
        Screens.waitUntil(() -> shadowOf(wardrobe).peekNextStartedActivityForResult() != null);
        shadowOf(wardrobe).receiveResult(shadowOf(wardrobe).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent());
        Screens.waitUntil(() -> calls.contains("getUserProfile") || calls.contains("setPushEnabled"));
        assertFalse(calls.contains("setPushEnabled"));
    }

    /**
     * The wardrobe, opened from the avatar edit of the user's own profile, as Home's profile tab shows it,
     * once both of its loads (set-up and enter animation) are answered: a later one resets the screen to the outfits.
     */
    private Activity wardrobeFromTheProfile() throws Exception {
        Activity profile = Screens.launch(new Intent(application, UserProfileActivity.class));
        View[] edit = new View[1];
        Screens.waitUntil(() -> (edit[0] = profile.findViewById(R.id.button_edit_avatar)) != null && edit[0].isShown());
        edit[0].performClick();
        Activity wardrobe = Screens.launch(Screens.nextStarted(profile, WardrobeActivity.class));
        okhttp3.Dispatcher calls = component.getData().getPlainClient().dispatcher();
        Screens.waitUntil(() -> Screens.shownTexts(wardrobe).contains("Matchday") && calls.runningCallsCount() == 0);
        return wardrobe;
    }

    /** The wardrobe in set-up mode, opened as its navigator opens it. */
    private Activity setUpWardrobe() throws Exception {
        FragmentActivity from = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        new WardrobeNavigator().onDialogResult(from, new WardrobePayload.UserSetup("MALE", Collections.emptyList()));
        return Screens.launch(Screens.nextStarted(from, WardrobeActivity.class));
    }

    private static boolean isDefault(String token, long outfitId) throws java.io.IOException {
        for (JsonElement outfit : JsonParser.parseString(Screens.get("tfc-users/outfits", token)).getAsJsonArray()) {
            if (outfit.getAsJsonObject().get("id").getAsLong() == outfitId) {
                return outfit.getAsJsonObject().get("defaultOutfit").getAsBoolean();
            }
        }
        throw new AssertionError("no outfit " + outfitId);
    }
}
