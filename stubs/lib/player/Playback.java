// Stand-in for an ExoPlayer 2 internal playback type under the name the recovered code imports:
// Listener is told about events and errors.
package player;

public final class Playback {
    private Playback() {
    }

    public interface Listener {
        void onEvent(Object payload);

        void onError(PlayerError error);
    }
}
