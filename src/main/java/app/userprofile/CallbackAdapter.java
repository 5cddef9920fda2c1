/*
 * Adapter that lets one class act as a swipe-refresh listener, a ListenerSet event and two other
 * callback types. Each method casts the stored target to the type it expects. Only onRefresh and
 * invoke consult kind; the sample-index method and apply_2 cast target unconditionally. The
 * constructor arguments must therefore match the method that will be called, or a
 * ClassCastException follows.
 */
package app.userprofile;

import android.database.Cursor;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.exoplayer2.extractor.FlacStreamMetadata;
import com.google.android.exoplayer2.util.ListenerSet;

import mg.t0_2;
import mg.v0_2;

import com.google.android.exoplayer2.util.Util;

import shop.main.BaseShopFragment;
import shop.main.ShopPresenter;

import kotlin.jvm.internal.Intrinsics;

public final class CallbackAdapter implements SwipeRefreshLayout.OnRefreshListener, jg.b_2.a_2, ListenerSet.Event, sg.a_2.d_2 {
    public final int kind;
    public final Object target;

    public CallbackAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onRefresh() {
        // Kind 0 refreshes a user profile. Every other kind, including values meant for invoke, is
        // treated as a shop fragment and asks its presenter to load more.
        switch (kind) {
            case 0:
                UserProfileFragment fragment0 = (UserProfileFragment) target;
                int i0 = UserProfileFragment.$stable;
                Intrinsics.checkNotNullParameter(fragment0, "this$0");
                fragment0.getPresenter().refresh();
                return;
            default:
                BaseShopFragment<?, ?, ?> fragment1 = (BaseShopFragment<?, ?, ?>) target;
                int i1 = BaseShopFragment.FIRST_PAGE;
                Intrinsics.checkNotNullParameter(fragment1, "this$0");
                ((ShopPresenter) fragment1.getPresenter()).onLoadMore();
                return;
        }
    }

    // Converts a time in microseconds to a sample index, kept within the valid range.
    @Override
    public final long a(long j) {
        // Ignores kind; the target must be FLAC stream metadata.
        FlacStreamMetadata self = (FlacStreamMetadata) target;
        // Scales microseconds by the sample rate and clamps to [0, totalSamples - 1]; e.g. a rate of
        // 44100 and 1000000 samples gives 44100, while 1000 samples gives 999.
        return Util.constrainValue((self.sampleRate * j) / 1000000L, 0L, self.totalSamples - 1);
    }

    @Override
    public final Object apply_2(Object obj) {
        // Ignores kind; the target must be the event store. The result is always null, and an
        // empty cursor records nothing.
        SQLiteEventStore self = (SQLiteEventStore) target;
        Cursor cursor = (Cursor) obj;
        yf.b_2 storeDefault = ig.t_2.R;
        self.getClass();
        // A fresh cursor sits before its first row, so moveToNext visits every row. Each row
        // passes column 0 as an int and column 1 as a string, with the reason fixed as message too
        // old.
        while (cursor.moveToNext()) {
            self.recordLogEventDropped(cursor.getInt(0), LogEventDropped.Reason.MESSAGE_TOO_OLD, cursor.getString(1));
        }
        return null;
    }

    @Override
    public final void invoke(Object obj) {
        // Kind 3 passes the target's j field to the listener's D. Any other kind only casts the
        // listener, which throws if the listener is of another type or null.
        switch (kind) {
            case 3:
                t0_2 source = (t0_2) target;
                ((v0_2.b_2) obj).D(source.j);
                return;
            default:
                ((ng.r_2) obj).getClass();
                return;
        }
    }
}
