/*
 * Static readers that pull required launch data from an activity's Intent: a parcelable Payload
 * and a parcelable list of trivia questions. Each casts the activity to its expected class, and
 * each throws instead of returning null when the extra is absent.
 */
package app.trivia.singleoption;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;

import com.rensafen.tfc.components.home.challenges.stadium.trivia.single.images.TriviaSingleImageActivity;
import com.rensafen.tfc.components.home.shop.talnotor.burn.MainBradaNiaActivity;

import java.util.ArrayList;

import bradania.Payload;

import bs.a_2;

import kotlin.jvm.internal.Intrinsics;

public final class IntentExtractors implements a_2 {

    /**
     * The activity must be a MainBradaNiaActivity; any other type throws a ClassCastException.
     */
    public static Payload getBurnPayload(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "context");
        Intent intent = ((MainBradaNiaActivity) activity).getIntent();
        Parcelable parcelableExtra = intent.getParcelableExtra("com.rensafen.tfc.components.home.shop.talnotor.burn.MainBradaNiaActivity.PAYLOAD_BUNDLE_KEY");
        // Kotlin's checkNotNull throws NullPointerException when the extra is missing, so the
        // Payload cast below never sees null.
        Intrinsics.checkNotNull(parcelableExtra);
        return (Payload) parcelableExtra;
    }

    public static ArrayList getTriviaQuestions(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "context");
        // Needs a TriviaSingleImageActivity, otherwise ClassCastException. The same null check
        // follows for the list.
        Intent intent = ((TriviaSingleImageActivity) activity).getIntent();
        ArrayList parcelableArrayListExtra = intent.getParcelableArrayListExtra("com.rensafen.tfc.components.home.challenges.stadium.trivia.multiple.image.TriviaSingleImageActivity.EXTRA_KEY_QUESTION");
        Intrinsics.checkNotNull(parcelableArrayListExtra);
        return parcelableArrayListExtra;
    }
}
