/*
 * Tests the difficulty-level sheet in two ways. The first test signs in and walks the UI: shop
 * search for "boots", the Golden Boots row, the detail screen's "Pro" level label, and then the
 * sheet found by its fragment tag. The second test builds DifficultyLevelPresenterImpl directly
 * over an in-memory paged API and a view that records the level it is shown. It then checks that a
 * level past the first page is still found.
 */
package com.rensafen.tfc;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.auth2.AuthService;
import app.di.AppSingletonComponent;
import app.difficulty.DifficultyLevel;
import app.injection.bottomsheet.DifficultyLevelFragment;
import app.injection.bottomsheet.DifficultyLevelPresenter;
import app.injection.bottomsheet.DifficultyLevelPresenterImpl;
import app.injection.bottomsheet.DifficultyLevelView;
import app.repository.Result;

import com.rensafen.tfc.components.TFCApplication;
import com.rensafen.tfc.components.home.shop.details.ShopDetailActivity;

import difficulty.AppDifficultyLevelService;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import shop.details.ShopDetailsFragment;
import shop.main.ShopMainFragment;

/**
 * The difficulty-level sheet: an item that asks for a level shows the level's name; a tap
 * on it opens the sheet, which reads the level from the server's difficulty levels.
 */
@RunWith(RobolectricTestRunner.class)
public class DifficultyLevelTest {
    /**
     * Set in setUp and used by both tests to reach the app's services.
     */
    private AppSingletonComponent component;

    @Before
    public void setUp() throws Exception {
        Screens.server();
        TFCApplication application = (TFCApplication) RuntimeEnvironment.getApplication();
        component = (AppSingletonComponent) application.generatedComponent();
        // runBlocking waits for the first result of the sign-in flow. A Failure result makes the
        // cast to Success below throw, so setUp fails before either test runs.
        Result<?> signIn = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                FlowKt.first(component.getAuthService().signInWithGoogle("local-test-id-token"), continuation));
        // Saving the token makes the later shop screens act as the signed-in user.
        component.getUserSession().saveUser((AuthService.AuthToken) ((Result.Success<?>) signIn).getValue());
    }

    @Test
    public void theLevelOfAnItemOpensTheLevelSheet() throws Exception {
        // The shop tab, search field and row helpers come from ShopTest.
        ShopMainFragment shop = ShopTest.openShopTab();
        Screens.waitUntil(() -> shop.requireView().findViewById(R.id.img_search).isShown());
        ShopTest.click(shop.requireView().findViewById(R.id.img_search));
        Screens.waitUntil(() -> shop.requireView().findViewById(R.id.edit_query) != null);
        ((EditText) shop.requireView().findViewById(R.id.edit_query)).setText("boots");
        Screens.waitUntil(() -> ShopTest.texts(shop.requireView()).contains("Golden Boots"));
        ShopTest.click(ShopTest.rowWithText(shop.requireView(), "Golden Boots"));
        Intent next = Screens.nextStarted(shop.requireActivity(), ShopDetailActivity.class);
        FragmentActivity details = (FragmentActivity) Screens.launch(next);
        ShopDetailsFragment fragment = null;
        // If several ShopDetailsFragments are attached, the last one in the manager's list is
        // kept.
        for (Fragment each : details.getSupportFragmentManager().getFragments()) {
            if (each instanceof ShopDetailsFragment) {
                fragment = (ShopDetailsFragment) each;
            }
        }
        // The loop reassigns fragment, so a final copy is needed for use inside the lambda below.
        ShopDetailsFragment detailsFragment = fragment;
        Screens.waitUntil(() -> ShopTest.texts(detailsFragment.requireView()).contains("Pro"));

        // The click goes to the level label inside the row that shows "Pro", not to the row
        // itself.
        ShopTest.click(ShopTest.rowWithText(detailsFragment.requireView(), "Pro").findViewById(R.id.text_view_level_label));
        Fragment[] sheet = new Fragment[1];
        // The sheet is looked up in the details fragment's child manager by its tag. The wait
        // lasts until it exists, has a view and shows "Pro".
        Screens.waitUntil(() -> (sheet[0] = detailsFragment.getChildFragmentManager().findFragmentByTag(
                "com.rensafen.tfc.components.home.shop.difficultylevelinfo.DifficultyLevelNavigator.TAG_DIFFICULTY_LEVEL_FRAGMENT")) != null
                && sheet[0].getView() != null && ShopTest.texts(sheet[0].requireView()).contains("Pro"));
        assertTrue(sheet[0] instanceof DifficultyLevelFragment);
        assertTrue(ShopTest.texts(sheet[0].requireView()).stream().anyMatch(text -> text.startsWith("To qualify for this item")));
    }

    @Test
    public void aLevelAfterTheFirstThreeShowsInTheSheet() throws Exception {
        List<DifficultyLevel> levels = new ArrayList<>();
        for (long id = 1; id <= 4; id++) {
            // Each level's id runs 1 to 4 and its name is "Level " plus the id.
            levels.add(new DifficultyLevel(id, 0, 1, "Levels", null, "Level " + id, (int) id, 0));
        }
        // Serves the levels a page at a time, as the server does.
        AppDifficultyLevelService.DifficultyLevelApi api = (page, size, continuation) ->
                levels.subList(Math.min(levels.size(), page * size), Math.min(levels.size(), (page + 1) * size));
        // The presenter runs with the app's request handler, presenter context, connectivity and
        // logger; only the API is replaced.
        DifficultyLevelPresenterImpl presenter = new DifficultyLevelPresenterImpl(
                new AppDifficultyLevelService(api, component.getRequestHandler()),
                component.presenterContext(), component.getConnectivity(), component.getLogger());
        DifficultyLevel[] shown = new DifficultyLevel[1];
        // All view callbacks are no-ops except showLevelInfo, which stores the level it receives
        // for the assertion.
        presenter.attachContract(new DifficultyLevelView() {
            @Override public DifficultyLevelPresenter getPresenter() { return presenter; }
            @Override public void setLoading(boolean loading) {}
            @Override public android.view.View getContentView() { return null; }
            @Override public void showInAppNotification(app.event.ChallengeEventBus2.ChallengeEvent event) {}
            @Override public void sendEvent(String name, Object value) {}
            @Override public void showLevelInfo(DifficultyLevel level) { shown[0] = level; }
        });

        // Level 4 lies past the first three levels, so it can only appear if the service reads
        // beyond the first page of 3.
        presenter.loadLevel(4);
        // The presenter delivers the level asynchronously, so the test waits for the callback.
        Screens.waitUntil(() -> shown[0] != null);
        assertTrue("Level 4".equals(shown[0].getName()));
    }
}
