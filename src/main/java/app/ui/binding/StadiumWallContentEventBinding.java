/*
 * Inflates the event wall content layout and binds its eleven children. Two of them are nested
 * cell bindings, for the scrolling text and the match score strip. Every lookup goes through find,
 * which throws at the first absent id in bind's order, so player_view is checked first and group
 * last. The constructor is private, so bind is the only builder, and inflate hands it the new
 * tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBindings;
import com.google.android.exoplayer2.ui.PlayerView;
import com.rensafen.tfc.R;

/**
 * Binding of the event wall content (goal, red card, VAR): event and content players, the player image, scrolling texts, match score strip, event texts and the LED image.
 */
public final class StadiumWallContentEventBinding {
    public final ConstraintLayout root;
    /**
     * Two separate ExoPlayer PlayerView instances are bound, from player_view and
     * player_view_content.
     */
    public final PlayerView playerView;
    public final PlayerView playerViewContent;
    public final ImageView imageContent;
    public final CellTextAnimationBinding cellTextAnimation;
    /**
     * Built from the cell_stadium_match_score child with CellEventMatchScoreBinding.
     */
    public final CellEventMatchScoreBinding cellStadiumMatchScore;
    public final ImageView imageEvent;
    public final TextView textEventName;
    public final TextView textPlayerName;
    public final TextView textPlayerScore;
    public final ImageView imgLed;
    /**
     * A ConstraintLayout Group, which sets the visibility of the views it references together.
     */
    public final Group group;

    private StadiumWallContentEventBinding(ConstraintLayout root, PlayerView playerView, PlayerView playerViewContent, ImageView imageContent, CellTextAnimationBinding cellTextAnimation, CellEventMatchScoreBinding cellStadiumMatchScore, ImageView imageEvent, TextView textEventName, TextView textPlayerName, TextView textPlayerScore, ImageView imgLed, Group group) {
        this.root = root;
        this.playerView = playerView;
        this.playerViewContent = playerViewContent;
        this.imageContent = imageContent;
        this.cellTextAnimation = cellTextAnimation;
        this.cellStadiumMatchScore = cellStadiumMatchScore;
        this.imageEvent = imageEvent;
        this.textEventName = textEventName;
        this.textPlayerName = textPlayerName;
        this.textPlayerScore = textPlayerScore;
        this.imgLed = imgLed;
        this.group = group;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static StadiumWallContentEventBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and no attach; the caller places the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StadiumWallContentEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Detached inflation, so the returned view is the layout root that bind casts to
        // ConstraintLayout.
        View root = inflater.inflate(R.layout.fragment_stadium_wall_content_event, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StadiumWallContentEventBinding bind(@NonNull View rootView) {
        PlayerView playerView = find(rootView, R.id.player_view);
        PlayerView playerViewContent = find(rootView, R.id.player_view_content);
        ImageView imageContent = find(rootView, R.id.image_content);
        // The nested root must be found before its binding runs, so an absent cell_text_animation
        // fails here with that id.
        CellTextAnimationBinding cellTextAnimation = CellTextAnimationBinding.bind(find(rootView, R.id.cell_text_animation));
        CellEventMatchScoreBinding cellStadiumMatchScore = CellEventMatchScoreBinding.bind(find(rootView, R.id.cell_stadium_match_score));
        ImageView imageEvent = find(rootView, R.id.image_event);
        TextView textEventName = find(rootView, R.id.text_event_name);
        TextView textPlayerName = find(rootView, R.id.text_player_name);
        TextView textPlayerScore = find(rootView, R.id.text_player_score);
        ImageView imgLed = find(rootView, R.id.img_led);
        Group group = find(rootView, R.id.group);
        // The cast requires a ConstraintLayout root.
        return new StadiumWallContentEventBinding((ConstraintLayout) rootView, playerView, playerViewContent, imageContent, cellTextAnimation, cellStadiumMatchScore, imageEvent, textEventName, textPlayerName, textPlayerScore, imgLed, group);
    }

    /** Throws for the first missing view, naming its resource id. */
    private static <T extends View> T find(View rootView, int id) {
        // T comes from the caller's assignment; with erasure, a wrong view type fails as
        // ClassCastException at that assignment.
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return view;
    }
}
