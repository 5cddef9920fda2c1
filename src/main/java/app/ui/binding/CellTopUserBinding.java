/*
 * Gives typed access to a cell holding an avatar and five texts for rank, score, XP, coins and
 * name. Callers either inflate a fresh cell or bind an existing view, and both paths reach bind.
 * bind resolves all six children before building the holder, so a returned binding never has a
 * null field. The constructor is private, leaving the static factories as the only entry points.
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
 * Binding of one of the first three cells of the top-five wall content.
 */
public final class CellTopUserBinding {
    public final ConstraintLayout root;
    public final ImageView imageAvatar;
    public final TextView textRankValue;
    public final TextView textScoreValue;
    public final TextView textXpValue;
    public final TextView textCoinsValue;
    public final TextView textUsername;

    private CellTopUserBinding(ConstraintLayout root, ImageView imageAvatar, TextView textRankValue, TextView textScoreValue, TextView textXpValue, TextView textCoinsValue, TextView textUsername) {
        this.root = root;
        this.imageAvatar = imageAvatar;
        this.textRankValue = textRankValue;
        this.textScoreValue = textScoreValue;
        this.textXpValue = textXpValue;
        this.textCoinsValue = textCoinsValue;
        this.textUsername = textUsername;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static CellTopUserBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for a detached inflate; to show the cell, the caller adds getRoot to a parent
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CellTopUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.cell_top_user, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CellTopUserBinding bind(@NonNull View rootView) {
        // Six lookups run in order, and the first one that finds nothing throws. A layout missing
        // several ids therefore reports only the earliest, starting with image_avatar.
        ImageView imageAvatar = find(rootView, R.id.image_avatar);
        TextView textRankValue = find(rootView, R.id.text_rank_value);
        TextView textScoreValue = find(rootView, R.id.text_score_value);
        TextView textXpValue = find(rootView, R.id.text_xp_value);
        TextView textCoinsValue = find(rootView, R.id.text_coins_value);
        TextView textUsername = find(rootView, R.id.text_username);
        return new CellTopUserBinding((ConstraintLayout) rootView, imageAvatar, textRankValue, textScoreValue, textXpValue, textCoinsValue, textUsername);
    }

    /** Throws for the first missing view, naming its resource id. */
    private static <T extends View> T find(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            // getResourceName turns the numeric id into its full package:type/name string, so the
            // message names the layout id rather than a bare integer.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return view;
    }
}
