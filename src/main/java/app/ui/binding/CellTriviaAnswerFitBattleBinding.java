/*
 * Wraps an existing fit-battle answer cell so callers get typed avatar, headshot, name, percentage
 * and result views. There is no inflate here, so the layout is inflated elsewhere and its root
 * passed to bind. bind checks all five children before building the holder.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import com.rensafen.tfc.R;

/**
 * Binding of one fit-battle answer cell: the user's avatar and headshot, name, answer percentage
 * and result marker.
 */
public final class CellTriviaAnswerFitBattleBinding {
    public final ConstraintLayout root;
    public final ImageView imageAvatar;
    public final ImageView imageAvatarHeadshot;
    public final TextView textUsername;
    public final TextView textPercentage;
    public final ImageView imageResult;

    private CellTriviaAnswerFitBattleBinding(ConstraintLayout root, ImageView imageAvatar, ImageView imageAvatarHeadshot, TextView textUsername, TextView textPercentage, ImageView imageResult) {
        this.root = root;
        this.imageAvatar = imageAvatar;
        this.imageAvatarHeadshot = imageAvatarHeadshot;
        this.textUsername = textUsername;
        this.textPercentage = textPercentage;
        this.imageResult = imageResult;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static CellTriviaAnswerFitBattleBinding bind(@NonNull View rootView) {
        ImageView imageAvatar = find(rootView, R.id.image_avatar);
        ImageView imageAvatarHeadshot = find(rootView, R.id.image_avatar_headshot);
        TextView textUsername = find(rootView, R.id.text_username);
        TextView textPercentage = find(rootView, R.id.text_percentage);
        ImageView imageResult = find(rootView, R.id.image_result);
        // Three ImageView arguments sit side by side. Their order must match the constructor's
        // parameters, which the compiler cannot check.
        return new CellTriviaAnswerFitBattleBinding((ConstraintLayout) rootView, imageAvatar, imageAvatarHeadshot, textUsername, textPercentage, imageResult);
    }

    /** Throws for the first missing view, naming its resource id. */
    private static <T extends View> T find(View rootView, int id) {
        // findChildViewById searches only the descendants of rootView, so an id set on rootView
        // itself never matches. A non-ViewGroup root yields null and therefore throws.
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return view;
    }
}
