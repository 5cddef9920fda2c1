package app.userprofile;

import android.database.Cursor;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import mg.t0_2;
import mg.v0_2;

import mi.f0_2;

import shop.main.BaseShopFragment;
import shop.main.ShopPresenter;

/**
 * Multi-interface callback; kind selects the branch in onRefresh and invoke, and target must match
 * the cast used by the method called.
 */
public final class CallbackAdapter implements SwipeRefreshLayout.OnRefreshListener, ig.t_2.a_2, mi.m_2.a_2, sg.a_2.d_2 {
    public final int kind;
    public final Object target;

    public CallbackAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onRefresh() {
        // Kind 0 refreshes the profile; any other kind treats target as a shop fragment and loads
        // more.
        switch (kind) {
            case 0:
                UserProfileFragment fragment0 = (UserProfileFragment) target;
                int i0 = UserProfileFragment.DEFAULT_INDEX;
                rs.j_2.f("this$0", fragment0);
                fragment0.getPresenter().onRefreshRequested();
                return;
            default:
                BaseShopFragment<?> fragment1 = (BaseShopFragment<?>) target;
                int i1 = BaseShopFragment.FIRST_PAGE;
                rs.j_2.f("this$0", fragment1);
                ((ShopPresenter) fragment1.getPresenter()).onLoadMore();
                return;
        }
    }

    // Converts a time in microseconds to a sample index, kept within the valid range.
    @Override
    public final long a(long j) {
        sg.o self = (sg.o) target;
        // Scales microseconds by self.e per second and clamps to [0, self.j - 1]; e.g. e=44100,
        // j=1000000 gives 44100, while j=1000 gives 999.
        return f0_2.k((self.e * j) / 1000000L, 0L, self.j - 1);
    }

    @Override
    public final Object apply_2(Object obj) {
        ig.t_2 self = (ig.t_2) target;
        Cursor cursor = (Cursor) obj;
        yf.b_2 storeDefault = ig.t_2.R;
        self.getClass();
        // Reports every row, with column 0 as the int and column 1 as the string; an empty cursor
        // reports nothing.
        while (cursor.moveToNext()) {
            self.f(cursor.getInt(0), fg.c_2.a_2.MESSAGE_TOO_OLD, cursor.getString(1));
        }
        return null;
    }

    @Override
    public final void invoke(Object obj) {
        // Kind 3 forwards source.j; every other kind only null-checks the argument.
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
