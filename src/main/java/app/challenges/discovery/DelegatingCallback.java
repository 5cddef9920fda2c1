/*
 * Routes several unrelated callbacks through one object. `caseId` picks the branch, and `target`
 * holds the object that branch casts to and acts on. A pull-to-refresh puts the discovery
 * presenter into its loading state. An activity result either toggles the profile loading
 * indicator (case 1) or passes a sign-in result to the landing presenter. A finished task counts
 * down a latch, and a listener-set event forwards a player event or error to each playback
 * listener. Each branch casts without checking, so a `caseId` that does not match the target type
 * throws `ClassCastException`.
 */
package app.challenges.discovery;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import analytics.PlaybackAnalytics;
import app.auth.SignInProvider;
import kotlin.jvm.internal.Intrinsics;
import com.google.android.exoplayer2.util.ListenerSet;
import executors.BackgroundExecutors;
import app.landing.LandingPageFragment;
import app.landing.LandingPresenter;
import player.Playback;
import player.PlayerError;
import player.PlayerEvent;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import app.userprofile.ProfileView;
import app.userprofile.UserProfileFragment;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;

public final class DelegatingCallback implements SwipeRefreshLayout.OnRefreshListener, ActivityResultCallback, ListenerSet.Event, Continuation {

    /**
     * Read only by `onActivityResult` and `invoke`; `onRefresh` and `then` ignore it, so their
     * behaviour depends on `target` alone.
     */
    public final int caseId;
    /**
     * Its runtime type must suit every method this instance receives, for example a
     * `DiscoveryFragment2` for `onRefresh` or a `CountDownLatch` for `then`.
     */
    public final Object target;

    public DelegatingCallback(int caseId, Object target) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override
    public final void onRefresh() {
        DiscoveryFragment2 fragment = (DiscoveryFragment2) this.target;
        int stable = DiscoveryFragment2.$stable;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // The refresh gesture is answered only by asking the presenter to show loading.
        fragment.getPresenter().showLoading();
    }

    @Override
    public final void onActivityResult(Object result) {
        switch (this.caseId) {
            case 1: {
                UserProfileFragment fragment = (UserProfileFragment) this.target;
                // Case 1 expects a `Boolean` result; the not-null check below throws before
                // unboxing if it is null.
                Boolean isLoading = (Boolean) result;
                int stable = UserProfileFragment.$stable;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ProfileView presenter = fragment.getPresenter();
                Intrinsics.checkNotNullExpressionValue(isLoading, "it");
                presenter.setLoadingVisible(isLoading.booleanValue());
                return;
            }
            default: {
                LandingPageFragment fragment = (LandingPageFragment) this.target;
                ActivityResult activityResult = (ActivityResult) result;
                int stable = LandingPageFragment.$stable;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                LandingPresenter presenter2 = fragment.getPresenter();
                SignInProvider signInProvider = fragment.googleSignInAccountHelper;
                // The helper is a late-initialised field, so reading it before assignment throws
                // `UninitializedPropertyAccessException` instead of passing null on.
                if (signInProvider == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("googleSignInAccountHelper");
                    throw null;
                }
                // The helper turns the returned `Intent` data into a sign-in result, which reaches
                // the presenter as a consent change.
                presenter2.onConsentChanged(signInProvider.getSignInResult(activityResult.getData()));
                return;
            }
        }
    }

    @Override
    public final Object then(Task task) {
        CountDownLatch latch = (CountDownLatch) this.target;
        ExecutorService executor = BackgroundExecutors.executor;
        // Releases one count on the waiting latch; the task's own result or failure is not
        // inspected, and null is returned as the continuation value.
        latch.countDown();
        return null;
    }

    @Override
    public final void invoke(Object listener) {
        switch (this.caseId) {
            case 4: {
                // Case 4 forwards only the event's payload, not the `PlayerEvent` itself.
                PlayerEvent playerEvent = (PlayerEvent) this.target;
                ((Playback.Listener) listener).onEvent(playerEvent.payload);
                return;
            }
            case 5: {
                PlayerError playerError = (PlayerError) this.target;
                ((Playback.Listener) listener).onError(playerError);
                return;
            }
            default: {
                ((PlaybackAnalytics) listener).getClass();
                return;
            }
        }
    }
}
