/*
 * An immutable holder for the drop card's root, an ImageView and an ExoPlayer PlayerView for its
 * media, and two text views, all passed in by the caller. It performs no lookup or null checks, so
 * every view must be found before construction, and the fields keep the constructor's order.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.exoplayer2.ui.PlayerView;

/**
 * Binding of the purchased drop card (cell_info): its image or video, the bag count and the drop
 * name.
 */
public final class UsersListCallback {
    public final ConstraintLayout root;
    public final ImageView source;
    public final PlayerView target;
    public final TextView callback;
    public final TextView useCase;

    public UsersListCallback(ConstraintLayout root, ImageView source, PlayerView target, TextView callback, TextView useCase) {
        this.root = root;
        this.source = source;
        this.target = target;
        this.callback = callback;
        this.useCase = useCase;
    }
}
