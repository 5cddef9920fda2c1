package app.handlers;

import android.util.Log;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.rensafen.tfc.R;
import com.google.android.material.tabs.TabLayout;

import app.drop.ui.DropFragment;
import app.drop2.DropDataSource;
import talnotor.UpgradeRoomFragment;

/**
 * Each method casts target to a different type, so only the one matching what target was built
 * with may be called.
 */
public final class ViewBinder implements n.a_2, SwipeRefreshLayout.OnRefreshListener, com.google.android.material.tabs.d_2.b_2,
        mg.b0_2.e_2, vn.a_2.a_3, bk.h_2 {
    public final Object target;

    public ViewBinder(Object obj) {
        this.target = obj;
    }

    public final void onRefresh() {
        UpgradeRoomFragment fragment = (UpgradeRoomFragment) this.target;
        int i = UpgradeRoomFragment.defaultCode;
        // Throws when the fragment is null.
        rs.j_2.f("this$0", fragment);
        fragment.getPresenter().refresh();
    }

    public final Object apply(Object obj) {
        f0_2 helper = (f0_2) this.target;
        k4.a_2 database = (k4.a_2) obj;
        // Only the side effect of r is used; the database argument and the result are both
        // ignored.
        helper.r();
        return null;
    }

    public final bk.i_2 b(Object obj) {
        com.google.firebase.remoteconfig.internal.a_2.a_3 result = (com.google.firebase.remoteconfig.internal.a_2.a_3) this.target;
        to.e_2 value = (to.e_2) obj;
        int[] values = com.google.firebase.remoteconfig.internal.a_2.j;
        // The cast value and the values array are read but unused; only result decides the
        // returned object.
        return bk.l_2.e(result);
    }

    public final void c(vn.b_2 provider) {
        ym.b_2 proxy = (ym.b_2) this.target;
        proxy.getClass();
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null);
        }
        // Swaps in the native component once its provider becomes available.
        proxy.b.set((ym.a_2) provider.get());
    }

    public final void g(TabLayout.g tab, int i) {
        DropFragment fragment = (DropFragment) this.target;
        int i2 = DropFragment.DEFAULT_CODE;
        rs.j_2.f("this$0", fragment);
        DropDataSource.DropStatus status = fragment.tabItems.get(i);
        // Published maps to upcoming, AllStatuses maps to all, and every other status falls
        // through to sold out.
        tab.b(fragment.T6(rs.j_2.a(status, DropDataSource.DropStatus.PublishedStatus.INSTANCE) ? R.string.text_category_upcoming : rs.j_2.a(status, DropDataSource.DropStatus.AllStatuses.INSTANCE) ? R.string.text_all : R.string.text_sold_out));
    }
}
