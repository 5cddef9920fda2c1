package com.rensafen.tfc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.auth2.AuthService;
import app.challenge2.UserChallenge;
import app.di.AppSingletonComponent;
import app.lineup.LineUpNavigator;
import app.prize.Challenge;
import app.repository.Result;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.rensafen.tfc.components.TFCApplication;
import com.rensafen.tfc.components.home.challenges.lineup.joinchallenge.LineupConfirmationScreenActivity;

import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 22, the line-up: opened as the challenge details open it, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class LineupTest {
    private AppSingletonComponent component;

    @Before
    public void setUp() {
        Screens.server();
        TFCApplication application = (TFCApplication) RuntimeEnvironment.getApplication();
        component = (AppSingletonComponent) application.generatedComponent();
        AuthService.AuthToken token = value(component.getAuthService().signInWithGoogle("local-test-id-token"));
        component.getUserSession().saveUser(token);
    }

    @Test
    public void theFormationSheetChangesTheFormationAndContinueOpensTheConfirmation() throws Exception {
        Activity lineup = openLineup(501L);
        View formation = lineup.findViewById(R.id.button_formation);
        Screens.waitUntil(() -> lineup.findViewById(R.id.button_formation) != null
                && lineup.findViewById(R.id.button_formation).isShown());
        lineup.findViewById(R.id.button_formation).performClick();

        Fragment screen = ((FragmentActivity) lineup).getSupportFragmentManager().findFragmentById(R.id.container);
        Screens.waitUntil(() -> !screen.getChildFragmentManager().getFragments().isEmpty());
        View sheet = screen.getChildFragmentManager().getFragments().get(0).requireView();
        RecyclerView formations = sheet.findViewById(R.id.recyclerView);
        Screens.waitUntil(() -> formations.getAdapter().getItemCount() == 3 && formations.getChildCount() == 3);
        formations.getChildAt(1).performClick();

        Screens.waitUntil(() -> "1-2-1".equals(userChallenge(501L).getFormation().getName()));

        lineup.findViewById(R.id.button_main).performClick();
        Intent next = Screens.nextStarted(lineup);
        assertEquals(LineupConfirmationScreenActivity.class.getName(), next.getComponent().getClassName());
    }

    /** Opens the line-up of the user challenge the way the challenge details' join does. */
    private Activity openLineup(long userChallengeId) throws Exception {
        UserChallenge userChallenge = userChallenge(userChallengeId);
        Challenge challenge = challenge(userChallenge.getChallengeId());
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        new LineUpNavigator().join(host, challenge, userChallenge, null, true);
        return Screens.launch(Screens.nextStarted(host));
    }

    private UserChallenge userChallenge(long id) {
        return value(component.getUserChallengeRepository().getUserChallengeById(id));
    }

    /** The seed's challenge, read as the app reads one from the server. */
    private Challenge challenge(long id) throws Exception {
        try (Reader reader = Files.newBufferedReader(Path.of("stubs/server/seed.json"))) {
            for (JsonElement element : JsonParser.parseReader(reader).getAsJsonObject().getAsJsonArray("challenges")) {
                if (element.getAsJsonObject().get("id").getAsLong() == id) {
                    return component.getData().getGson().fromJson(element, Challenge.class);
                }
            }
        }
        throw new AssertionError("no challenge " + id);
    }

    @SuppressWarnings("unchecked")
    static <T> T value(Flow<? extends Result<? extends T>> flow) {
        Result<?> result;
        try {
            result = (Result<?>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, continuation) -> FlowKt.first(flow, continuation));
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        assertTrue(String.valueOf(result), result instanceof Result.Success);
        return (T) ((Result.Success<?>) result).getValue();
    }
}
