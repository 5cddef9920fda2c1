/*
 * Walks from the user profile to the wardrobe, taps the first tile of its list, types a name into
 * the MelteRenFragment sheet and saves it. It then checks the result by reading tfc-users/outfits
 * from the server with the signed-in user's token. Each step is a poll: for the sheet to appear,
 * for it to be removed, for the name to reach the server's list and for that outfit's screenshots
 * array to reach six entries. shownSheet and screenshots are the lookups these polls use.
 */
package com.rensafen.tfc;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.di.AppSingletonComponent;

import com.rensafen.tfc.components.TFCApplication;
import com.rensafen.tfc.components.home.profile.userprofile.UserProfileActivity;
import com.rensafen.tfc.components.home.profile.wardrobe.WardrobeActivity;

import melteren.MelteRenFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Naming a new outfit: the wardrobe's "New outfit" tile opens the naming sheet, whose save creates the outfit. */
@RunWith(RobolectricTestRunner.class)
public class OutfitNameSheetTest {

    @Test
    public void theNewOutfitTileOpensTheNamingSheetAndSavingCreatesTheOutfitOnTheServer() throws Exception {
        Screens.server();
        TFCApplication application = (TFCApplication) RuntimeEnvironment.getApplication();
        AppSingletonComponent component = (AppSingletonComponent) application.generatedComponent();
        // The returned token is kept for the direct server reads at the end.
        String token = Screens.signIn(component, "local-test-id-token");
        // This call comes before any screen opens; the final wait, on six screenshots, depends on
        // the queued upload work running.
        UploadWork.online(application);
        Activity profile = Screens.launch(new Intent(application, UserProfileActivity.class));
        View[] edit = new View[1];
        // findViewById can return null until the profile's layout is in place. Assigning inside
        // the lambda keeps the found button for the click.
        Screens.waitUntil(() -> (edit[0] = profile.findViewById(R.id.button_edit_avatar)) != null && edit[0].isShown());
        edit[0].performClick();
        Activity wardrobe = Screens.launch(Screens.nextStarted(profile, WardrobeActivity.class));
        Screens.waitUntil(() -> Screens.shownTexts(wardrobe).contains("New outfit"));

        // The "New outfit" tile leads the outfits row.
        RecyclerView items = wardrobe.findViewById(R.id.recycler_view_items);
        // findViewHolderForAdapterPosition returns null for a row that is not laid out; the wait
        // on "New outfit" above comes first so that row 0 exists.
        items.findViewHolderForAdapterPosition(0).itemView.performClick();
        MelteRenFragment[] sheet = new MelteRenFragment[1];
        // The sheet must be found and must have created its view before the test types into it.
        Screens.waitUntil(() -> (sheet[0] = shownSheet((FragmentActivity) wardrobe)) != null && sheet[0].getView() != null);

        View sheetView = sheet[0].getView();
        ((EditText) sheetView.findViewById(R.id.edit_text_outfit)).setText("Away Day");
        sheetView.findViewById(R.id.button_save).performClick();
        // The sheet closes and the wardrobe saves the outfit under the typed name.
        Screens.waitUntil(() -> !sheet[0].isAdded());
        Screens.waitUntil(() -> {
            try {
                // The IOException is rethrown as an AssertionError, so the lambda throws no
                // checked exception.
                return Screens.get("tfc-users/outfits", token).contains("Away Day");
            } catch (java.io.IOException e) {
                throw new AssertionError(e);
            }
        });
        // One more read after the wait, asserted directly.
        assertTrue(Screens.get("tfc-users/outfits", token).contains("Away Day"));
        // The save queues the outfit's six images with WorkManager; its worker uploads them to the server.
        Screens.waitUntil(() -> screenshots(token, "Away Day") == 6);
    }

    /**
     * Parses the outfits JSON array and returns the size of the screenshots array of the first
     * entry whose name matches. When no entry matches it returns 0, so the poll keeps waiting. For
     * example, an entry named "Away Day" with six screenshots gives 6.
     */
    private static int screenshots(String token, String outfit) {
        try {
            for (com.google.gson.JsonElement element : com.google.gson.JsonParser.parseString(Screens.get("tfc-users/outfits", token)).getAsJsonArray()) {
                com.google.gson.JsonObject found = element.getAsJsonObject();
                if (outfit.equals(found.get("name").getAsString())) {
                    return found.getAsJsonArray("screenshots").size();
                }
            }
            return 0;
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Returns the first MelteRenFragment among the children of the top-level fragments, or null
     * when there is none. It looks only one level down.
     */
    private static MelteRenFragment shownSheet(FragmentActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            for (Fragment child : fragment.getChildFragmentManager().getFragments()) {
                if (child instanceof MelteRenFragment) {
                    return (MelteRenFragment) child;
                }
            }
        }
        return null;
    }
}
