/*
 * Holds one avatar image for a queue cell whose root is a FrameLayout. Both inflate overloads and
 * a direct call end in bind. bind finds img_avatar below the root and casts the root, so the
 * layout's top element must be a FrameLayout or the cast fails.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.rensafen.tfc.R;

/**
 * Binding of a queued user's avatar cell in the stadium.
 */
public final class CellUserAvatarChallengeQueueBinding {
    public final FrameLayout root;
    public final ImageView imgAvatar;

    private CellUserAvatarChallengeQueueBinding(FrameLayout root, ImageView imgAvatar) {
        this.root = root;
        this.imgAvatar = imgAvatar;
    }

    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static CellUserAvatarChallengeQueueBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflate: the layout params declared on the root are dropped because no parent
        // is given.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CellUserAvatarChallengeQueueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching keeps the return value as the cell root.
        // When attachToParent is true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.cell_user_avatar_challenge_queue, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CellUserAvatarChallengeQueueBinding bind(@NonNull View rootView) {
        ImageView imgAvatar = find(rootView, R.id.img_avatar);
        return new CellUserAvatarChallengeQueueBinding((FrameLayout) rootView, imgAvatar);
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
