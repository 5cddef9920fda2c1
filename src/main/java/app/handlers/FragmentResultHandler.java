/*
 * Bundles unrelated callbacks into one class, and each callback casts the constructor's target to
 * the type it needs, so an instance only works for the callback that matches its target. apply
 * clears log_event_dropped and then writes store.B.a() into global_log_event_state.
 * onFragmentResult pauses the ChallengeSummaryFragment presenter's timer. invoke notifies a
 * listener, and onSuccess forwards a Boolean to RemoteConfigManager.a. Of these, only invoke reads
 * mode.
 */
package app.handlers;

import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;

import androidx.arch.core.util.Function;
import androidx.fragment.app.FragmentResultListener;

import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.perf.config.RemoteConfigManager;

import app.challenges.summary.ChallengeSummaryFragment;
import mg.t0_2;
import mg.v0_2;

public final class FragmentResultHandler implements Function, FragmentResultListener, ListenerSet.Event, h3.d_2, OnSuccessListener {
    public final int mode;
    public final Object target;

    public FragmentResultHandler(int i, Object obj) {
        this.mode = i;
        this.target = obj;
    }

    public final Object apply(Object obj) {
        ig.t_2 store = (ig.t_2) this.target;
        SQLiteDatabase sQLiteDatabase = (SQLiteDatabase) obj;
        yf.b_2 encoding = ig.t_2.R;
        store.getClass();
        sQLiteDatabase.compileStatement("DELETE FROM log_event_dropped").execute();
        // The value of store.B.a() is concatenated straight into the statement text, so its string
        // form becomes the SQL literal stored in last_metrics_upload_ms.
        sQLiteDatabase.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.B.a()).execute();
        return null;
    }

    public final void onFragmentResult(String str, Bundle bundle) {
        ChallengeSummaryFragment fragment = (ChallengeSummaryFragment) this.target;
        int i = ChallengeSummaryFragment.DEFAULT_INDEX;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
        // The bundle and the request key are both ignored, and any result pauses the timer (the pause shares a screenshot).
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "<anonymous parameter 0>");
        fragment.getPresenter().pauseTimer();
    }

    public final void invoke(Object obj) {
        int i = this.mode;
        // In mode 3 the listener's n() is called. Any other mode only calls getClass on obj, which
        // throws NullPointerException if obj is null.
        if (i == 3) {
            t0_2 info = (t0_2) this.target;
            v0_2.b_2 listener = (v0_2.b_2) obj;
            mg.n_2 state = info.f;
            listener.n();
        } else {
            ((ng.r_2) obj).getClass();
        }
    }

    public final void onSuccess(Object obj) {
        RemoteConfigManager.a((RemoteConfigManager) this.target, (Boolean) obj);
    }
}
