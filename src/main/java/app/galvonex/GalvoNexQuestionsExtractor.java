/*
 * Pulls the trivia question list out of the launching activity's intent extras.
 */
package app.galvonex;

import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;

import com.rensafen.tfc.components.home.challenges.stadium.trivia.galvonex.TriviaGalvoNexActivity;

import java.util.ArrayList;

public final class GalvoNexQuestionsExtractor implements bs.a_2 {
    /**
     * The context must be a TriviaGalvoNexActivity or the cast throws.
     */
    public static ArrayList getQuestions(Activity context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The list is stored as a parcelable array list extra under this fixed key, so the sender
        // must use the same key.
        ArrayList parcelableArrayListExtra = ((TriviaGalvoNexActivity) context)
                .getIntent()
                .getParcelableArrayListExtra("com.rensafen.tfc.components.home.challenges.stadium.trivia.scale.TriviaGalvoNexActivity.EXTRA_KEY_QUESTION");
        // Throws if the extra is absent, so callers never receive null. An empty list passes
        // through unchanged.
        Intrinsics.checkNotNull(parcelableArrayListExtra);
        return parcelableArrayListExtra;
    }
}
