/*
 * Binds fragment_stadium_wall_content_top5: a content PlayerView, an animated text cell, a Group,
 * an LED image and four ranked user cells. Each child is located through find, which stops at the
 * first absent id. The included cells are then handed to their own binding classes: the first
 * three share CellTopUserBinding and the fourth uses CellTopUserFourthBinding. The constructor is
 * private, so instances are created only through bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBindings;
import com.google.android.exoplayer2.ui.PlayerView;
import com.rensafen.tfc.R;

/**
 * Binding of the top-five wall content: intro video, scrolling texts, LED image and the four ranked user cells.
 */
public final class FragmentStadiumWallContentTop5Binding {
    public final ConstraintLayout root;
    public final PlayerView playerViewContent;
    public final CellTextAnimationBinding cellTextAnimation;
    public final Group group;
    public final ImageView imgLed;
    public final CellTopUserBinding cellWinner;
    public final CellTopUserBinding cellSecond;
    public final CellTopUserBinding cellThird;
    public final CellTopUserFourthBinding cellFourth;

    private FragmentStadiumWallContentTop5Binding(ConstraintLayout root, PlayerView playerViewContent, CellTextAnimationBinding cellTextAnimation, Group group, ImageView imgLed, CellTopUserBinding cellWinner, CellTopUserBinding cellSecond, CellTopUserBinding cellThird, CellTopUserFourthBinding cellFourth) {
        this.root = root;
        this.playerViewContent = playerViewContent;
        this.cellTextAnimation = cellTextAnimation;
        this.group = group;
        this.imgLed = imgLed;
        this.cellWinner = cellWinner;
        this.cellSecond = cellSecond;
        this.cellThird = cellThird;
        this.cellFourth = cellFourth;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentStadiumWallContentTop5Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentStadiumWallContentTop5Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached and added afterwards, so bind always sees the layout
        // root. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_stadium_wall_content_top5, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentStadiumWallContentTop5Binding bind(@NonNull View rootView) {
        // Lookups happen in statement order, so if several ids are missing the exception names the
        // earliest one here, starting with player_view_content.
        PlayerView playerViewContent = find(rootView, R.id.player_view_content);
        // find only checks that the cell_text_animation view exists; CellTextAnimationBinding.bind
        // resolves the views inside it.
        CellTextAnimationBinding cellTextAnimation = CellTextAnimationBinding.bind(find(rootView, R.id.cell_text_animation));
        Group group = find(rootView, R.id.group);
        ImageView imgLed = find(rootView, R.id.img_led);
        // Ranks one to three share one binding type, bound to three separate ids.
        CellTopUserBinding cellWinner = CellTopUserBinding.bind(find(rootView, R.id.cell_winner));
        CellTopUserBinding cellSecond = CellTopUserBinding.bind(find(rootView, R.id.cell_second));
        CellTopUserBinding cellThird = CellTopUserBinding.bind(find(rootView, R.id.cell_third));
        CellTopUserFourthBinding cellFourth = CellTopUserFourthBinding.bind(find(rootView, R.id.cell_fourth));
        // The cast requires a ConstraintLayout root; any other root type throws ClassCastException
        // rather than the missing-view exception.
        return new FragmentStadiumWallContentTop5Binding((ConstraintLayout) rootView, playerViewContent, cellTextAnimation, group, imgLed, cellWinner, cellSecond, cellThird, cellFourth);
    }

    /** Throws for the first missing view, naming its resource id. */
    private static <T extends View> T find(View rootView, int id) {
        // T comes from the assignment at the call site, so a view of the wrong class with a
        // matching id fails there with ClassCastException. Nested cell views are passed on as
        // plain Views.
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return view;
    }
}
