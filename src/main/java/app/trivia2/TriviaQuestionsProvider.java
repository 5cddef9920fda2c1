/*
 * Supplies the trivia question list by reading a parcelable list extra from the intent that
 * started the hosting TriviaSortingActivity.
 */
package app.trivia2;

import android.app.Activity;

import bs.ModuleProvider;

import com.rensafen.tfc.components.home.challenges.stadium.trivia.sorting.TriviaSortingActivity;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class TriviaQuestionsProvider implements ModuleProvider {
    public static ArrayList getQuestions(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "context");
        // The activity passed in must be a TriviaSortingActivity, since it is cast to that type
        // before its intent is read.
        ArrayList parcelableArrayListExtra = ((TriviaSortingActivity) activity).getIntent().getParcelableArrayListExtra("com.rensafen.tfc.components.home.challenges.stadium.trivia.sorting.TriviaSortingActivity.EXTRA_KEY_QUESTION");
        // Throws if the extra is absent, so the activity must be started with the question list
        // attached.
        Intrinsics.checkNotNull(parcelableArrayListExtra);
        return parcelableArrayListExtra;
    }
}
