/*
 * Reads the question list that started a TriviaPredictionActivity from its intent extra. The
 * activity must be a TriviaPredictionActivity. A missing extra makes getParcelableArrayListExtra
 * return null, which checkNotNull turns into an exception instead of a null result.
 */
package app.trivia6;

import android.app.Activity;

import com.rensafen.tfc.components.home.challenges.stadium.trivia.prediction.TriviaPredictionActivity;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class TriviaIntentReader implements bs.a_2 {
    public static ArrayList readQuestions(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "context");
        ArrayList questions = ((TriviaPredictionActivity) activity).getIntent()
                .getParcelableArrayListExtra("com.rensafen.tfc.components.home.challenges.stadium.trivia.prediction.TriviaPredictionActivity.EXTRA_KEY_QUESTION");
        Intrinsics.checkNotNull(questions);
        return questions;
    }
}
