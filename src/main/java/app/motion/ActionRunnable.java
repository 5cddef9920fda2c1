/*
 * Runs one deferred action chosen by kind, treating payload and extra as objects specific to that
 * kind. Each case casts them to the types it expects, so a mismatched pair fails with
 * ClassCastException when run, not when constructed. The constructor takes payload before kind.
 */
package app.motion;

import androidx.fragment.app.q_2;
import androidx.recyclerview.widget.RecyclerView;

import app.braralor.CoinPurchasedViewHolder;
import app.braralor.EldeLinItem;

import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;
import com.rensafen.tfc.components.customView.ScrollToEndListener;

import java.util.Arrays;
import java.util.List;

import mg.b0_2;
import mg.f1_2;
import mg.t0_2;
import mg.x0_2;
import mg.x_2;

import ni.r_2;
import ni.s_2;

import oh.p_2;

import kotlin.jvm.internal.Intrinsics;

import x2.PlayerStats;

public final class ActionRunnable implements Runnable {
    public final int kind;
    public final Object payload;
    public final Object extra;

    public ActionRunnable(Object payload, int kind, Object extra) {
        this.kind = kind;
        this.payload = payload;
        this.extra = extra;
    }

    @Override public final void run() {
        switch (kind) {
            case 0 -> { ScrollToEndListener scrollToEndListener = (ScrollToEndListener) payload; RecyclerView recyclerView = (RecyclerView) extra;
                Intrinsics.checkNotNullParameter(scrollToEndListener, "this$0");
                Intrinsics.checkNotNullParameter(recyclerView, "$this_apply");
                // Scrolls back by half the accumulated horizontal distance. For example, totalDx
                // 300 scrolls by -150, totalDx 5 scrolls by -2 through integer division, and 0 or
                // less does nothing.
                if (scrollToEndListener.getTotalDx() > 0) recyclerView.smoothScrollBy(-(scrollToEndListener.getTotalDx() / 2), 0);
            }
            case 1 -> { CoinPurchasedViewHolder coinPurchasedViewHolder = (CoinPurchasedViewHolder) payload; EldeLinItem eldeLinItem = (EldeLinItem) extra;
                int defaultId = CoinPurchasedViewHolder.DEFAULT_ID2;
                Intrinsics.checkNotNullParameter(coinPurchasedViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(eldeLinItem, "$item");
                // Scales the flash image to three times its size over 800 ms, then runs
                // PlayerStats with kind 1 on the holder. The item must be an
                // EldeLinCoinsPurchased, or the cast fails.
                coinPurchasedViewHolder.getBinding().imgFlash.animate().scaleX(3.0f).scaleY(3.0f).setDuration(800L).withEndAction(new PlayerStats(coinPurchasedViewHolder, 1, (EldeLinItem.EldeLinCoinsPurchased) eldeLinItem)).start();
            }
            case 2 -> { x_2 host = (x_2) payload; b0_2.d_2 update = (b0_2.d_2) extra;
                // Subtracts this update's count from host.w, and the rest of the work runs only
                // when the result is zero. For example, 3 minus 2 leaves 1, so only the flags
                // below are stored.
                int remaining = host.w - update.c;
                host.w = remaining;
                // Values stored by updates that don't reach zero stay on host and are used by the
                // update that does.
                if (update.d) {
                    host.x = update.e;
                    host.y = true;
                }
                if (update.f) {
                    host.z = update.g;
                }
                if (remaining == 0) {
                    f1_2 timeline = update.b.a;
                    if (!host.D.a.p() && timeline.p()) {
                        host.E = -1;
                        host.F = 0L;
                    }
                    if (!timeline.p()) {
                        List items = Arrays.asList(((x0_2) timeline).j);
                        // The loop below pairs entries by index, so both lists must be the same
                        // length.
                        Assertions.checkState(items.size() == host.l.size());
                        for (int index = 0; index < items.size(); index++) {
                            ((x_2.a_2) host.l.get(index)).b = (f1_2) items.get(index);
                        }
                    }
                    // Keeps this initial value unless host.y is set and the period or position
                    // differs from host.D.
                    long startPosition = -9223372036854775807L;
                    boolean discontinuity = false;
                    if (host.y) {
                        boolean changed = !update.b.b.equals(host.D.b) || update.b.d != host.D.s;
                        if (changed) {
                            if (timeline.p() || update.b.b.a()) {
                                startPosition = update.b.d;
                            } else {
                                t0_2 info = update.b;
                                p_2 periodId = info.b;
                                long position = info.d;
                                // Fills host.k for the period, and its e field is added to the
                                // position. For example, position 1000 with e of 500 gives 1500.
                                timeline.g(periodId.a, host.k);
                                startPosition = position + host.k.e;
                            }
                        }
                        discontinuity = changed;
                    }
                    // Cleared so that the next batch starts without a pending flag.
                    host.y = false;
                    host.x0(update.b, 1, host.z, false, discontinuity, host.x, startPosition, -1);
                }
            }
            case 3 -> { q_2.d(payload); throw null; }
            default -> { r_2.a_2 step = (r_2.a_2) payload; s_2 event = (s_2) extra; r_2 target = step.b; int ignored = Util.SDK_INT; target.a(event); }
        }
    }
}
