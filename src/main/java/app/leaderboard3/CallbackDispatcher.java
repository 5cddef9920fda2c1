/*
 * Collects several unrelated callback interfaces in one class, all sharing a single stored object.
 * Only onActivityResult uses id: 1 selects the user profile branch and any other value selects the
 * landing branch. Every other method ignores id and casts it to the one type that method expects.
 * Because of this, an instance only works when it is passed through an interface whose method
 * matches the object it was built with.
 */
package app.leaderboard3;

import android.database.Cursor;

import bn.k0_2;

import com.rensafen.tfc.R;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import androidx.activity.result.ActivityResultCallback;

import app.graphics.LeaderboardAllBinding;
import app.landing.LandingPageFragment;
import app.landing.LandingPresenter;
import app.userprofile.ProfileView;
import app.userprofile.UserProfileFragment;

import ig.t_2;

import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ExecutorService;

import mg.t0_2;
import mg.v0_2;

import kotlin.jvm.internal.Intrinsics;

public final class CallbackDispatcher implements TabLayoutMediator.TabConfigurationStrategy, ActivityResultCallback, jg.b_2.a_2,
        t_2.a_2, ListenerSet.Event, pg.h_2.a_2, Continuation {
    public final int id;
    /**
     * The object each callback acts on; each method casts it to a different type, so its type
     * decides which interfaces can be used.
     */
    public final Object it;

    public CallbackDispatcher(int i, Object obj) {
        this.id = i;
        this.it = obj;
    }

    @Override
    public final void onActivityResult(Object obj) {
        // Any id other than 1, including 0, takes the landing page branch.
        int i = this.id;
        if (i == 1) {
            UserProfileFragment userProfileFragment = (UserProfileFragment) this.it;
            Boolean value = (Boolean) obj;
            int defaultIndex = UserProfileFragment.$stable;
            Intrinsics.checkNotNullParameter(userProfileFragment, "this$0");
            ProfileView presenter = userProfileFragment.getPresenter();
            // A null result Boolean fails here, before it reaches setFollowButtonEnabled.
            Intrinsics.checkNotNullExpressionValue(value, "it");
            presenter.setFollowButtonEnabled(value);
        } else {
            Boolean granted = (Boolean) obj;
            LandingPageFragment landingPageFragment = (LandingPageFragment) this.it;
            int defaultFlag = LandingPageFragment.$stable;
            Intrinsics.checkNotNullParameter(landingPageFragment, "this$0");
            LandingPresenter presenter2 = landingPageFragment.getPresenter();
            Intrinsics.checkNotNullExpressionValue(granted, "granted");
            granted.booleanValue();
            // The permission result is checked for null, but onStart is called whether or not it
            // was granted.
            presenter2.onStart();
        }
    }

    @Override // jg.b_2.a_2
    public final Object apply_2(Object obj) {
        // The map is filled in place, so the caller sees the grouped rows through its own
        // reference and not through the return value.
        Map map = (Map) this.it;
        Cursor cursor = (Cursor) obj;
        yf.b_2 ignored = t_2.R;
        // Groups rows by the long in column 0. For example, rows (7,"a","b") and (7,"c","d") end
        // up as two entries in one set under key 7. An empty cursor leaves the map unchanged.
        while (cursor.moveToNext()) {
            long key = cursor.getLong(0);
            Set set = (Set) map.get(key);
            // The set is created and stored the first time a key is seen, so later rows with that
            // key add to the same set.
            if (set == null) {
                set = new HashSet();
                map.put(key, set);
            }
            set.add(new t_2.b_2(cursor.getString(1), cursor.getString(2)));
        }
        return null;
    }

    @Override // pg.h_2.a_2
    public final void c(pg.h_2 output) {
        pg.i_2 owner = (yh.b_2) this.it;
        yh.i_2 released = (yh.i_2) output;
        // Every change below happens while holding owner.b, so the store into owner.f and the
        // increment of owner.h happen together.
        synchronized (owner.b) {
            released.A = 0;
            released.G = null;
            // Stores the item at index owner.h, then increments it, so a count of 2 puts the item
            // at slot 2 and leaves the count at 3.
            owner.f[owner.h++] = released;
            if (!owner.c.isEmpty() && owner.h > 0) {
                // Wakes a single thread waiting on owner.b, and only when owner.c is not empty.
                owner.b.notify();
            }
        }
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int i) {
        LeaderboardAllFragment leaderboardAllFragment = (LeaderboardAllFragment) this.it;
        int defaultPosition = LeaderboardAllFragment.DEFAULT_POSITION;
        Intrinsics.checkNotNullParameter(leaderboardAllFragment, "this$0");
        // Positions 0 to 3 get the weekly, monthly, all time and following labels; any other
        // position keeps its existing text.
        if (i == 0) {
            LeaderboardAllBinding leaderboardAllBinding = leaderboardAllFragment.getBinding();
            // Throws if the binding is already null, for example when a tab is configured after
            // the view has gone.
            Intrinsics.checkNotNull(leaderboardAllBinding);
            tab.setText(((TabLayout) leaderboardAllBinding.tabLayout).getContext().getString(R.string.text_weekly));
        } else if (i == 1) {
            LeaderboardAllBinding leaderboardAllBinding2 = leaderboardAllFragment.getBinding();
            Intrinsics.checkNotNull(leaderboardAllBinding2);
            tab.setText(((TabLayout) leaderboardAllBinding2.tabLayout).getContext().getString(R.string.text_monthly));
        } else if (i == 2) {
            LeaderboardAllBinding leaderboardAllBinding3 = leaderboardAllFragment.getBinding();
            Intrinsics.checkNotNull(leaderboardAllBinding3);
            tab.setText(((TabLayout) leaderboardAllBinding3.tabLayout).getContext().getString(R.string.text_all_time));
        } else if (i == 3) {
            LeaderboardAllBinding leaderboardAllBinding4 = leaderboardAllFragment.getBinding();
            Intrinsics.checkNotNull(leaderboardAllBinding4);
            tab.setText(((TabLayout) leaderboardAllBinding4.tabLayout).getContext().getString(R.string.text_following));
        }
    }

    @Override
    public final Object then(Task task) {
        TaskCompletionSource source = (TaskCompletionSource) this.it;
        ExecutorService executorService = k0_2.a;
        // Copies the task's outcome into source: a success becomes its result, and a failure
        // becomes its exception.
        if (task.isSuccessful()) {
            source.setResult(task.getResult());
            return null;
        }
        Exception exception = task.getException();
        // A task that is not successful but has no exception, such as a cancelled one, throws
        // NullPointerException here and never completes source.
        Objects.requireNonNull(exception);
        source.setException(exception);
        return null;
    }

    @Override // ig.t_2.a_2
    public final Object l() {
        // Works only when it is an ig.c_2; the result of its k() is returned as is.
        return ((ig.c_2) this.it).k();
    }

    @Override
    public final void invoke(Object obj) {
        t0_2 owner = (t0_2) this.it;
        v0_2.b_2 callback = (v0_2.b_2) obj;
        // Passes owner.g to each listener the event is invoked on.
        callback.q(owner.g);
    }
}
