/*
 * One adapter class serves several unrelated callback interfaces, and each method casts the shared
 * source object to the single type it needs. The reached code spans a user-items retry, permission
 * and subscription results, remote-config task chaining, caption buffer recycling, player state
 * dispatch, and breadcrumb registration. An instance works only through the method that matches
 * its source; any other method fails on its cast with a ClassCastException.
 */
package app.ar;

import androidx.activity.result.ActivityResultCallback;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.Map;

import analytics.AnalyticsDeferredProxy;
import app.components.TokenChainContinuation;
import app.settings.SettingsFragment;
import app.settings.SettingsPresenterActions;
import app.useritems.UserItemsFragment;
import breadcrumbs.BreadcrumbHandler;
import breadcrumbs.BreadcrumbSource;
import breadcrumbs.DisabledBreadcrumbSource;
import captions.CaptionDecoder;
import configdata.ConfigContainer;
import com.google.android.exoplayer2.decoder.DecoderOutputBuffer;
import com.google.android.exoplayer2.util.ListenerSet;
import mediasource.SampleStream;
import playback.PlaybackSession;
import player.PlaybackState;
import com.google.android.exoplayer2.Player;
import player.PlayerImpl;
import remoteconfig.RemoteConfig;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class ProfileListenerAdapter implements ActivityResultCallback, SwipeRefreshLayout.OnRefreshListener,
        PlaybackSession.Callback, SampleStream.Callback,
        com.google.android.exoplayer2.source.rtsp.b_2.a_2, DecoderOutputBuffer.Owner, BreadcrumbSource,
        SuccessContinuation, ListenerSet.Event {
    /**
     * Read only by onActivityResult. 0 routes the result to the AR fragment as a permission map;
     * any other value routes it to the settings fragment as a Boolean.
     */
    public final int kind;
    /**
     * Each method casts this to the one type it expects.
     */
    public final Object source;


    /** Implements several listener interfaces for the object given as {@code source}; {@code kind} selects the result handling. */
    public ProfileListenerAdapter(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final void onRefresh() {
        UserItemsFragment fragment = (UserItemsFragment) source;
        fragment.getPresenter().onRetry();
    }

    @Override
    public final void onActivityResult(Object it) {
        switch (kind) {
            case 0:
                {
                    ArFragment fragment = (ArFragment) source;
                    Map map = (Map) it;
                    ArPresenter presenter = fragment.presenter;
                    presenter.onRequestPermissionResult(map);
                    // The camera flag is cleared only after the presenter has handled the
                    // permission map.
                    fragment.isCameraAllowed = false;
                    return;
                }
            default:
                {
                    SettingsFragment fragment = (SettingsFragment) source;
                    Boolean granted = (Boolean) it;
                    SettingsPresenterActions presenter = fragment.getPresenter();
                    presenter.onSubscriptionStateChanged(granted);
                    return;
                }
        }
    }

    @Override
    public final Task then(Object it) {
        // The argument is ignored. Each task is read once, so the continuation receives exactly
        // the two tasks that were awaited.
        RemoteConfig remoteConfig = (RemoteConfig) source;
        Task<ConfigContainer> fetchedTask = remoteConfig.fetchedConfigs.get();
        Task<ConfigContainer> activatedTask = remoteConfig.activatedConfigs.get();
        // whenAllComplete finishes when both tasks finish, whether or not either failed. The
        // continuation then runs on the remote config's executor.
        return Tasks.whenAllComplete(fetchedTask, activatedTask)
                .continueWithTask(remoteConfig.executor, new TokenChainContinuation(remoteConfig, fetchedTask, activatedTask));
    }

    @Override
    public final void releaseOutputBuffer(DecoderOutputBuffer subscriber) {
        // The released buffer must be one of this decoder's OutputBuffers, or the cast fails.
        CaptionDecoder captionDecoder = (CaptionDecoder) source;
        CaptionDecoder.OutputBuffer outputBuffer = (CaptionDecoder.OutputBuffer) subscriber;
        // Clear the buffer and return it to the pool of available buffers
        outputBuffer.flags = 0;
        // Dropping the subtitle means a pooled buffer holds no data from its last use.
        outputBuffer.subtitle = null;
        captionDecoder.availableOutputBuffers.add(outputBuffer);
    }

    @Override
    public final void invoke(Object it) {
        // Each listener receives the playing flag computed from the same PlaybackState source.
        PlaybackState playbackState = (PlaybackState) source;
        ((Player.Listener) it).onIsPlayingChanged(PlayerImpl.isPlaying(playbackState));
    }

    @Override
    public final void register(BreadcrumbHandler handler) {
        AnalyticsDeferredProxy proxy = (AnalyticsDeferredProxy) source;
        // Locking the proxy makes the source check, the optional save and the registration one
        // step for any code that also synchronizes on the proxy.
        synchronized (proxy) {
            // While the current source is a DisabledBreadcrumbSource, the handler is also saved in
            // breadcrumbHandlers; with any other source it is only registered.
            if (proxy.breadcrumbSource instanceof DisabledBreadcrumbSource) {
                proxy.breadcrumbHandlers.add(handler);
            }
            proxy.breadcrumbSource.register(handler);
        }
    }
}
