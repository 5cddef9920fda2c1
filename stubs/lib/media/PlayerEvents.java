// Stand-in for an ExoPlayer 2 internal listener type under the name the recovered code imports.
package media;

public final class PlayerEvents {
    private PlayerEvents() {
    }

    public interface Listener {
        void onEvent(Object state);
    }
}
