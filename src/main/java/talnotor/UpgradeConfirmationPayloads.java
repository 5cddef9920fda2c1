/*
 * Reads the UpgradePayload parcelable from an UpgradeConfirmationActivity's intent under its fully
 * qualified extra key. Passing any other activity type throws ClassCastException, and a missing
 * extra makes Intrinsics.checkNotNull throw NullPointerException.
 */
package talnotor;

import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.os.Parcelable;

import com.rensafen.tfc.components.home.shop.talnotor.UpgradeConfirmationActivity;

public final class UpgradeConfirmationPayloads implements bs.a_2 {

    public static UpgradePayload getPayload(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Parcelable parcelableExtra = ((UpgradeConfirmationActivity) activity).getIntent().getParcelableExtra("com.rensafen.tfc.components.home.shop.talnotor.UpgradeConfirmationActivity.EXTRA_PAYLOAD_KEY");
        Intrinsics.checkNotNull(parcelableExtra);
        return (UpgradePayload) parcelableExtra;
    }
}
