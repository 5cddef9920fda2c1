/*
 * Holds a root view group and three child view slots; bind fills them from a layout by id and
 * throws NullPointerException naming the first child it cannot find.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.rensafen.tfc.R;

public final class PlayerBinding {
    public final ViewGroup root;
    public final View first;
    public final View second;
    public final View third;

    /**
     * General constructor keeps the three views in argument order.
     */
    public PlayerBinding(ViewGroup viewGroup, View firstView, View secondView, View thirdView) {
        this.root = viewGroup;
        this.first = firstView;
        this.second = secondView;
        this.third = thirdView;
    }

    /**
     * Typed constructor stores the header text in first, the image in second and the player view
     * in third, which differs from the argument order.
     */
    public PlayerBinding(ConstraintLayout layout, ImageView imageView, PlayerView playerView, TextView textView) {
        this.root = layout;
        this.second = imageView;
        this.third = playerView;
        this.first = textView;
    }

    /**
     * Binds the intro video layout: its image, player and header text.
     */
    public static PlayerBinding bind(View rootView) {
        // id is advanced before each lookup, so on failure it already names the child that was not
        // found; for example a missing player_view leaves id at R.id.player_view.
        int id = R.id.image;
        ImageView image = ViewBindings.findChildViewById(rootView, id);
        if (image != null) {
            id = R.id.player_view;
            PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
            if (playerView != null) {
                id = R.id.header_text;
                TextView headerText = ViewBindings.findChildViewById(rootView, id);
                if (headerText != null) {
                    // rootView must be a ConstraintLayout or this cast throws ClassCastException.
                    return new PlayerBinding((ConstraintLayout) rootView, image, playerView, headerText);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
