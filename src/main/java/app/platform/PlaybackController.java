/*
 * Puts source selection, transport, seeking, repeat, listener registration and release behind one
 * interface, so callers drive playback without touching ExoPlayer except through getState; isReady
 * and isPlaying report its current state.
 */
package app.platform;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;

/**
 * The video player contract that PlayerManager implements; getState() is the ExoPlayer instance,
 * null until setRepeat has built it.
 */
public interface PlaybackController {
    void setSource(String path);

    void skipNext();

    void skipPrevious();

    void start();

    void pause();

    void stop();

    ExoPlayer getState();

    boolean isReady();

    boolean isPlaying();

    void seekTo(int raw);

    void resume();

    void release();

    void addListener(Player.Listener playerListener);

    void setRepeat(boolean enable);

    void removeListener(Player.Listener playerListener);
}
