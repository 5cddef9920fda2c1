/*
 * Reads the trivia question list that the launching intent carries as a parcelable array list
 * extra.
 */
package app.trivia;

import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;

import com.rensafen.tfc.components.home.challenges.stadium.trivia.single.TriviaSingleActivity;

import java.util.ArrayList;

public final class TriviaQuestionsExtractor implements bs.a_2 {
    public static ArrayList getQuestions(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "context");
        // The activity must be a TriviaSingleActivity, or the cast throws ClassCastException.
        ArrayList parcelableArrayListExtra = ((TriviaSingleActivity) activity).getIntent().getParcelableArrayListExtra("com.rensafen.tfc.components.home.challenges.stadium.trivia.single.TriviaSingleActivity.EXTRA_KEY_QUESTION");
        // If the intent lacks the extra, this throws NullPointerException rather than returning
        // null or an empty list.
        Intrinsics.checkNotNull(parcelableArrayListExtra);
        return parcelableArrayListExtra;
    }
}
