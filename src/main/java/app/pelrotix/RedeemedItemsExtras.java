package app.pelrotix;

import android.app.Activity;

import bs.a_2;
import kotlin.jvm.internal.Intrinsics;

import com.rensafen.tfc.components.home.redeem.pelrotix.PelroTixActivity;

import java.util.ArrayList;

public final class RedeemedItemsExtras implements a_2 {

    /**
     * The activity must be a PelroTixActivity, or the cast throws. The list is read from the
     * intent extra under this fixed key.
     */
    public static ArrayList getRedeemedItems(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "context");
        ArrayList arrayListExtra = ((PelroTixActivity) activity).getIntent().getParcelableArrayListExtra("com.rensafen.tfc.components.home.redeem.pelrotix.PelroTixActivity.EXTRA_REDEEMED_ITEMS_KEY");
        Intrinsics.checkNotNull(arrayListExtra);
        return arrayListExtra;
    }
}
