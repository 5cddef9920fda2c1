/*
 * Checks trivia end to end against the server: a new-question event on the app's in-app bus makes
 * the stadium open the open question, answers are judged and paid in coins, and an unanswered
 * question is posted empty when its time runs out. Each test signs in, keeping the token so
 * Screens.get can read the server's state directly, and animations are scaled to zero before and
 * restored after, because that scale is static and would carry into later tests.
 */
package com.rensafen.tfc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.di.AppSingletonComponent;
import app.event.ChallengeEventBus2;

import com.rensafen.tfc.components.TFCApplication;
import com.rensafen.tfc.components.home.challenges.stadium.StadiumActivity;
import com.rensafen.tfc.components.home.challenges.stadium.trivia.multiple.TriviaMultipleActivity;
import com.rensafen.tfc.components.home.challenges.stadium.trivia.single.TriviaSingleActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Trivia: a new-question event in the stadium opens the question the server has open. */
@RunWith(RobolectricTestRunner.class)
public class TriviaTest {
    private AppSingletonComponent component;
    /**
     * Passed to Screens.get so the test can read coins and open questions from the server itself.
     */
    private String token;

    @Before
    public void signIn() throws Exception {
        Screens.server();
        TFCApplication application = (TFCApplication) RuntimeEnvironment.getApplication();
        component = (AppSingletonComponent) application.generatedComponent();
        token = Screens.signIn(component, "local-test-id-token");
        // The timer's progress animation would otherwise move the main looper's clock past the
        // question's time while the test waits.
        animatorDurationScale(0f);
    }

    @After
    public void restoreAnimations() throws Exception {
        animatorDurationScale(1f);
    }

    private static void animatorDurationScale(float scale) throws ReflectiveOperationException {
        // Invoked by reflection because setDurationScale isn't in the public SDK; it is static,
        // hence the null receiver.
        android.animation.ValueAnimator.class.getMethod("setDurationScale", float.class).invoke(null, scale);
    }

    /** Waits until the activity (or one it started) starts a screen of the class, skipping others. */
    private static Intent nextStartedOf(Activity activity, Class<?> type) {
        // A one-slot array, since the lambda can't assign a local.
        Intent[] next = new Intent[1];
        Screens.waitUntil(() -> {
            // Each poll removes the next started intent, so any start of another class is dropped
            // for good, not kept for a later call.
            Intent started = shadowOf(activity).getNextStartedActivity();
            if (started != null && type.getName().equals(started.getComponent().getClassName())) {
                next[0] = started;
            }
            return next[0] != null;
        });
        return next[0];
    }

    @Test
    public void aTriviaEventInTheStadiumOpensTheQuestionAndTheAnswerIsJudged() throws Exception {
        // The balance before, so the payout below is checked as a difference.
        long coinsBefore = com.google.gson.JsonParser.parseString(Screens.get("tfc-users/me", token))
                .getAsJsonObject().get("coins").getAsLong();
        Activity stadium = Screens.launch(new Intent(RuntimeEnvironment.getApplication(), StadiumActivity.class)
                .putExtra("com.rensafen.tfc.components.home.challenges.stadium.StadiumActivity.EXTRA_KEY_CHALLENGE_ID", 103L));
        TextView title = stadium.findViewById(R.id.text_title);
        Screens.waitUntil(() -> "Midweek Nights".contentEquals(title.getText()));
        // The messaging service hands a new-question push to the in-app event bus.
        ChallengeEventBus2.ChallengeEvent.TriviaEvent event =
                new ChallengeEventBus2.ChallengeEvent.TriviaEvent(103L, "Midweek Nights", "trivia", "new question");
        // Retried until tryEmit reports the event accepted, since it returns false instead of
        // waiting.
        Screens.waitUntil(() -> component.getInAppNotificationEventBus().tryEmit(event));

        Intent question = nextStartedOf(stadium, TriviaSingleActivity.class);
        Activity trivia = Screens.launch(question);
        Screens.waitUntil(() -> Screens.shownTexts(trivia).contains("Who scored the opening goal?"));
        assertTrue(Screens.shownTexts(trivia).contains("A. Striker"));

        // Option 1 is answered; the checks below expect it to be the right one.
        trivia.findViewById(R.id.cell_answer_option1).findViewById(R.id.button_answer).performClick();
        // The right answer is highlighted, with the share of users who chose each option.
        View highlight = trivia.findViewById(R.id.cell_answer_option1).findViewById(R.id.correct_highlight);
        Screens.waitUntil(() -> highlight.getVisibility() == View.VISIBLE);
        assertTrue(Screens.shownTexts(trivia).contains("100%"));
        // The answered question must leave the open list; the body is the failure message so a
        // mismatch shows what came back.
        String answered = Screens.get("challenge-questions/challenge/103", token);
        assertTrue(answered, !answered.contains("\"id\":901"));

        // Then on to the next open question, on the screen of its type.
        Intent next = nextStartedOf(trivia, TriviaMultipleActivity.class);
        Activity multiple = Screens.launch(next);
        Screens.waitUntil(() -> Screens.shownTexts(multiple).contains("Which players got a card?"));
        multiple.findViewById(R.id.cell_answer_option2).findViewById(R.id.answer_button).performClick();
        multiple.findViewById(R.id.cell_answer_option3).findViewById(R.id.answer_button).performClick();
        // Options 2 and 3 are toggled, then sent together with the check-in button.
        multiple.findViewById(R.id.button_check_in).performClick();
        // The share of users who chose each option shows once the answer is judged.
        Screens.waitUntil(() -> Screens.shownTexts(multiple).contains("0%"));
        // Exactly the two chosen options read 100%; the wait above already saw the unchosen one at
        // 0%.
        assertEquals(2, java.util.Collections.frequency(Screens.shownTexts(multiple), "100%"));
        String coins = Screens.get("tfc-users/me", token);
        // Both answers pay: with 100 coins before, the body must contain "coins":140, that is 100
        // + 25 + 15.
        assertTrue(coins, coins.contains("\"coins\":" + (coinsBefore + 25 + 15)));
    }

    @Test
    public void aQuestionLeftUnansweredIsPostedEmptyWhenTheTimeRunsOutAndCountsAsMissed() throws Exception {
        String open = Screens.get("challenge-questions/challenge/104", token);
        // Parsed with the app's own Gson and copied into an ArrayList, the type the
        // parcelable-list extra needs.
        java.util.ArrayList<app.trivia4.Question> questions = new java.util.ArrayList<>(java.util.Arrays.asList(
                component.getData().getGson().fromJson(open, app.trivia4.Question[].class)));
        // The test relies on challenge 104 having exactly one open question.
        assertEquals(1, questions.size());
        Activity trivia = Screens.launch(new Intent(RuntimeEnvironment.getApplication(), TriviaSingleActivity.class)
                .putParcelableArrayListExtra(
                        "com.rensafen.tfc.components.home.challenges.stadium.trivia.single.TriviaSingleActivity.EXTRA_KEY_QUESTION",
                        questions));
        Screens.waitUntil(() -> Screens.shownTexts(trivia).contains("Will there be a penalty?"));

        // Ten seconds pass without an answer: the empty answer is posted and the single question closes.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(11));
        // The idle above moved the clock one second past the limit; the screen then closes on its
        // own.
        Screens.waitUntil(trivia::isFinishing);
        // An empty list shows the question was posted as answered, even with no option chosen.
        assertEquals("[]", Screens.get("challenge-questions/challenge/104", token));
    }
}
