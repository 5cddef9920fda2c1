/*
 * Holds typed references to the fourth cell's avatar and five text views. It follows the same
 * pattern as the top-three cell binding but reads its own layout, whose ids differ
 * (image_icon_avatar, user_rank, score_value, text_name). The two bindings therefore expect
 * different view trees. Building goes only through inflate or bind, and bind fails on the first
 * absent id.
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
import androidx.viewbinding.ViewBindings;
import com.rensafen.tfc.R;

/**
 * Binding of the fourth cell of the top-five wall content.
 */
public final class CellTopUserFourthBinding {
    public final ConstraintLayout root;
    public final ImageView imageIconAvatar;
    public final TextView userRank;
    public final TextView scoreValue;
    public final TextView textXpValue;
    public final TextView textCoinsValue;
    public final TextView textName;

    private CellTopUserFourthBinding(ConstraintLayout root, ImageView imageIconAvatar, TextView userRank, TextView scoreValue, TextView textXpValue, TextView textCoinsValue, TextView textName) {
        this.root = root;
        this.imageIconAvatar = imageIconAvatar;
        this.userRank = userRank;
        this.scoreValue = scoreValue;
        this.textXpValue = textXpValue;
        this.textCoinsValue = textCoinsValue;
        this.textName = textName;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static CellTopUserFourthBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's XML layout_ attributes produce no layout params until the
        // cell is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CellTopUserFourthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies layout params here. Attaching is done below, so
        // that bind receives the cell root and not the parent.
        View root = inflater.inflate(R.layout.cell_top_user_fourth, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CellTopUserFourthBinding bind(@NonNull View rootView) {
        ImageView imageIconAvatar = find(rootView, R.id.image_icon_avatar);
        TextView userRank = find(rootView, R.id.user_rank);
        TextView scoreValue = find(rootView, R.id.score_value);
        TextView textXpValue = find(rootView, R.id.text_xp_value);
        TextView textCoinsValue = find(rootView, R.id.text_coins_value);
        TextView textName = find(rootView, R.id.text_name);
        // The constructor takes five views of the same type in a row. Swapping two of these
        // arguments would still compile and silently bind the wrong views to rank, score, XP,
        // coins or name.
        return new CellTopUserFourthBinding((ConstraintLayout) rootView, imageIconAvatar, userRank, scoreValue, textXpValue, textCoinsValue, textName);
    }

    /** Throws for the first missing view, naming its resource id. */
    private static <T extends View> T find(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return view;
    }
}
