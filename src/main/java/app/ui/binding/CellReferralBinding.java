/*
 * Binds a referral cell's title text and user avatar. Unlike the other bindings here, it
 * implements the ViewBinding interface, so it can be passed to code that only needs getRoot.
 * inflate creates the view tree and passes it to bind, which resolves both children before
 * building the binding, whose fields are final.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensafen.tfc.R;

/** View binding of layout cell_referral. */
public final class CellReferralBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final TextView textViewTitle;
    @NonNull
    public final ImageView imageUserAvatar;

    private CellReferralBinding(@NonNull ConstraintLayout root, @NonNull TextView textViewTitle, @NonNull ImageView imageUserAvatar) {
        this.root = root;
        this.textViewTitle = textViewTitle;
        this.imageUserAvatar = imageUserAvatar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static CellReferralBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CellReferralBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is never left to the inflater; the parent, if any, only supplies layout
        // parameters.
        View root = inflater.inflate(R.layout.cell_referral, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CellReferralBinding bind(@NonNull View rootView) {
        // The single id variable is reassigned before each lookup, so whichever check fails, the
        // message names that lookup's id. text_view_title is checked first, then
        // image_user_avatar.
        int id;
        id = R.id.text_view_title;
        TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
        if (textViewTitle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.image_user_avatar;
        ImageView imageUserAvatar = ViewBindings.findChildViewById(rootView, id);
        if (imageUserAvatar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // Reached only when both views were found. The root cast can still throw
        // ClassCastException if the layout root is not a ConstraintLayout.
        return new CellReferralBinding((ConstraintLayout) rootView, textViewTitle, imageUserAvatar);
    }
}
