/*
 * Binds a follower thumbnail cell whose only bound child is img_avatar. inflate creates the cell
 * against the parent without attaching, adds it if asked, and passes the root to bind. bind
 * returns a holder when the image is found and otherwise throws, naming that id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import com.rensafen.tfc.R;

/**
 * Binding of cell_user_profile_follower_avatar: one follower thumbnail.
 */
public final class CellUserProfileFollowerAvatarBinding {
    public final ConstraintLayout root;
    public final ImageView imgAvatar;

    /**
     * Public, so code can build a holder directly, skipping bind's lookup and null check.
     */
    public CellUserProfileFollowerAvatarBinding(ConstraintLayout root, ImageView imgAvatar) {
        this.root = root;
        this.imgAvatar = imgAvatar;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static CellUserProfileFollowerAvatarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.cell_user_profile_follower_avatar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CellUserProfileFollowerAvatarBinding bind(View root) {
        int missingId = R.id.img_avatar;
        ImageView imgAvatar = ViewBindings.findChildViewById(root, R.id.img_avatar);
        if (imgAvatar != null) {
            // Casts the root; a layout whose top element is not a ConstraintLayout fails here with
            // ClassCastException.
            return new CellUserProfileFollowerAvatarBinding((ConstraintLayout) root, imgAvatar);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }
}
