/*
 * Reads the BurnerPayload stored as a Parcelable extra in the BurnerActivity's launch intent.
 */
package bradania;

import android.app.Activity;
import android.os.Parcelable;

import factories.ModuleProvider;

import com.rensafen.tfc.components.home.shop.talnotor.burn.BurnerActivity;

import kotlin.jvm.internal.Intrinsics;

public final class BurnerPayloadProvider implements ModuleProvider {

  public static BurnerPayload provideBurnPayload(Activity context) {
    Intrinsics.checkNotNullParameter(context, "context");
    // The cast requires a BurnerActivity. A missing extra fails at checkNotNull rather than
    // returning null.
    Parcelable parcelableExtra = ((BurnerActivity) context).getIntent().getParcelableExtra("com.rensafen.tfc.components.home.shop.talnotor.burn.BurnerActivity.EXTRA_KEY_PAYLOAD");
    Intrinsics.checkNotNull(parcelableExtra);
    return (BurnerPayload) parcelableExtra;
  }
}
