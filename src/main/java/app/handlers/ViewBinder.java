/*
 * Adapts one target object to six callback interfaces, each casting target to its own expected
 * type. onRefresh forwards swipe-to-refresh to the UpgradeRoomFragment presenter, and apply calls
 * r on the target once a database is handed in. then ignores its input and completes with the
 * stored remote-config value. handle stores the Crashlytics native component when its provider
 * resolves, and onConfigureTab labels drop tabs by status.
 */
package app.handlers;

import android.util.Log;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.rensafen.tfc.R;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

import app.drop.ui.DropFragment;
import app.drop2.DropDataSource;
import talnotor.UpgradeRoomFragment;

public final class ViewBinder implements Function, SwipeRefreshLayout.OnRefreshListener, TabLayoutMediator.TabConfigurationStrategy,
        mg.b0_2.e_2, Deferred.DeferredHandler, SuccessContinuation {
    public final Object target;

    public ViewBinder(Object obj) {
        this.target = obj;
    }

    public final void onRefresh() {
        UpgradeRoomFragment fragment = (UpgradeRoomFragment) this.target;
        int i = UpgradeRoomFragment.defaultCode;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.getPresenter().onRefresh();
    }

    public final Object apply(Object obj) {
        f0_2 helper = (f0_2) this.target;
        SupportSQLiteDatabase database = (SupportSQLiteDatabase) obj;
        helper.r();
        return null;
    }

    public final Task then(Object obj) {
        com.google.firebase.remoteconfig.internal.a_2.a_3 result = (com.google.firebase.remoteconfig.internal.a_2.a_3) this.target;
        to.e_2 value = (to.e_2) obj;
        int[] values = com.google.firebase.remoteconfig.internal.a_2.j;
        // The to.e_2 input is ignored, and the returned Task is already complete with the target
        // as its result.
        return Tasks.forResult(result);
    }

    public final void handle(Provider provider) {
        ym.b_2 proxy = (ym.b_2) this.target;
        proxy.getClass();
        // Level 3 is Log.DEBUG, so the message is written only when debug logging is enabled for
        // that tag.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null);
        }
        // provider.get() resolves the deferred component, and the result replaces whatever proxy.b
        // held before.
        proxy.b.set((ym.a_2) provider.get());
    }

    public final void onConfigureTab(TabLayout.Tab tab, int i) {
        DropFragment fragment = (DropFragment) this.target;
        int i2 = DropFragment.DEFAULT_FLAG;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        DropDataSource.DropStatus status = fragment.getTabItems().get(i);
        // The tab position indexes getTabItems. PublishedStatus is labelled text_category_upcoming
        // and AllStatuses text_all, and any other status falls through to text_sold_out.
        tab.setText(fragment.getString(Intrinsics.areEqual(status, DropDataSource.DropStatus.PublishedStatus.INSTANCE) ? R.string.text_category_upcoming : Intrinsics.areEqual(status, DropDataSource.DropStatus.AllStatuses.INSTANCE) ? R.string.text_all : R.string.text_sold_out));
    }
}
