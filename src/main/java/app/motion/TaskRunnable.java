/*
 * Each case casts payload to the type it needs and calls it on the thread running this task. The
 * kind must match the payload's type, or run throws ClassCastException.
 */
package app.motion;

import android.media.MediaCodec;
import android.view.View;

import androidx.activity.h_2;

import app.useritems.UserItemsFragment;

import com.rensafen.tfc.components.customView.FormationView;
import com.google.android.exoplayer2.source.dash.DashMediaSource;

import rg.e_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import shop.landing.ShopLandingFragment;

// Runs one of several deferred actions on its payload, selected by kind.
public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object payload;

    public TaskRunnable(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override public final void run() {
        switch (kind) {
            case  0 -> FormationView.refreshAdapter((FormationView) payload);
            case  1 -> { final UserItemsFragment fragment = (UserItemsFragment) payload; Intrinsics.checkNotNullParameter(fragment, "this$0"); fragment.getAdapter().requestLayout(); }
            case  2 -> { 
        final ShopLandingFragment shopLandingFragment = (ShopLandingFragment) payload; Intrinsics.checkNotNullParameter(shopLandingFragment, "this$0");
        final View recyclerView = shopLandingFragment.recyclerView;
        // When recyclerView is null, nothing is posted.
        if (recyclerView != null) {
            recyclerView.post(new h_2(3, recyclerView));
        }
    }
            case  3 -> ((Function0) payload).invoke();
            // G marks the request as handled, so the callback and the removal from this$0.n happen
            // at most once. A null B skips only the callback.
            case  4 -> { final rg.b_2.d_2 locationRequest = (rg.b_2.d_2) payload; if (!locationRequest.G) { final e_2 listener = locationRequest.B; if (listener != null) listener.g(locationRequest.A); locationRequest.this$0.n.remove(locationRequest); locationRequest.G = true; } }
            case  5 -> ((MediaCodec) payload).start();
            case  6 -> { final DashMediaSource dashMediaSource = (DashMediaSource) payload; final int ignored = DashMediaSource.W0; dashMediaSource.z(); }
            default -> ((com.google.android.exoplayer2.ui.c_2) payload).c();
        }
    }
}
