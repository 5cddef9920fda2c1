package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.exoplayer2.ui.PlayerView;

/**
 * Generic holder of a root and three views; the typed constructor places the text view in first,
 * not third.
 */
public final class PlayerBinding {
    public final ViewGroup root;
    public final View first;
    public final View second;
    public final View third;

    public PlayerBinding(ViewGroup viewGroup, View firstView, View secondView, View thirdView) {
        this.root = viewGroup;
        this.first = firstView;
        this.second = secondView;
        this.third = thirdView;
    }

    /**
     * Slot order differs from parameter order: image goes to second, player to third, text to
     * first.
     */
    public PlayerBinding(ConstraintLayout layout, ImageView imageView, PlayerView playerView, TextView textView) {
        this.root = layout;
        this.second = imageView;
        this.third = playerView;
        this.first = textView;
    }
}
