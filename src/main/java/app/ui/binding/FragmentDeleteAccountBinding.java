/*
 * Binds an already inflated delete-account view; it has no inflate of its own. It finds the
 * avatar, progress bar, delete text and username among the root's descendants. The nested checks
 * stop at the first absent view and throw a NullPointerException naming it; otherwise the root is
 * cast to ConstraintLayout and all five views are wrapped.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.rensafen.tfc.R;

/**
 * Binding of fragment_delete_account: the signed-in user and the delete action.
 */
public final class FragmentDeleteAccountBinding {
    public final ConstraintLayout root;
    public final ImageView imageIconAvatar;
    public final ProgressBar progressBar3;
    public final TextView textDeleteAccount;
    public final TextView textUsername;

    public FragmentDeleteAccountBinding(ConstraintLayout root, ImageView imageIconAvatar, ProgressBar progressBar3, TextView textDeleteAccount, TextView textUsername) {
        this.root = root;
        this.imageIconAvatar = imageIconAvatar;
        this.progressBar3 = progressBar3;
        this.textDeleteAccount = textDeleteAccount;
        this.textUsername = textUsername;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static FragmentDeleteAccountBinding bind(View view) {
        // missingId tracks the id about to be sought. If the avatar and progress bar exist but
        // text_delete_account does not, the message names text_delete_account.
        int missingId = R.id.image_icon_avatar;
        ImageView imageIconAvatar = ViewBindings.findChildViewById(view, R.id.image_icon_avatar);
        if (imageIconAvatar != null) {
            missingId = R.id.progress_bar_3;
            ProgressBar progressBar3 = ViewBindings.findChildViewById(view, R.id.progress_bar_3);
            if (progressBar3 != null) {
                missingId = R.id.text_delete_account;
                TextView textDeleteAccount = ViewBindings.findChildViewById(view, R.id.text_delete_account);
                if (textDeleteAccount != null) {
                    missingId = R.id.text_username;
                    TextView textUsername = ViewBindings.findChildViewById(view, R.id.text_username);
                    if (textUsername != null) {
                        // A root that is not a ConstraintLayout fails this cast with
                        // ClassCastException, even when every child is present.
                        return new FragmentDeleteAccountBinding((ConstraintLayout) view, imageIconAvatar, progressBar3, textDeleteAccount, textUsername);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
