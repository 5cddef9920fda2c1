/*
 * Reads the question list passed to TriviaScaleActivity as a parcelable list extra on its launch
 * intent.
 */
package app.trivia.scale;

import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;

import com.rensafen.tfc.components.home.challenges.stadium.trivia.scale.TriviaScaleActivity;

import java.util.ArrayList;

public final class TriviaScaleQuestionsProvider implements bs.a_2 {

    public static ArrayList questions(Activity context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The cast requires a TriviaScaleActivity; a missing extra makes the next check throw a
        // NullPointerException rather than return null.
        ArrayList parcelableArrayListExtra = ((TriviaScaleActivity) context).getIntent().getParcelableArrayListExtra("com.rensafen.tfc.components.home.challenges.stadium.trivia.scale.TriviaScaleActivity.EXTRA_KEY_QUESTION");
        Intrinsics.checkNotNull(parcelableArrayListExtra);
        return parcelableArrayListExtra;
    }
}
