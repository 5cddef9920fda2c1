/*
 * Inflates or binds item_list_team_logo, whose FrameLayout root must hold an image_logo ImageView,
 * and pairs the two for a list cell.
 */
package app.databinding;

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
 * Binding of a team logo cell of the team picker.
 */
public final class PlainItemBinding {
    public final FrameLayout root;
    public final ImageView imageLogo;

    public PlainItemBinding(FrameLayout root, ImageView imageLogo) {
        this.root = root;
        this.imageLogo = imageLogo;
    }

    @NonNull
    public static PlainItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_list_team_logo, parent, false);
        // Attaching only after inflation lets both paths share bind. parent must be non-null when
        // attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlainItemBinding bind(@NonNull View rootView) {
        int id = R.id.image_logo;
        ImageView imageLogo = ViewBindings.findChildViewById(rootView, id);
        if (imageLogo != null) {
            // The root is cast unchecked, so a root of another type throws ClassCastException.
            return new PlainItemBinding((FrameLayout) rootView, imageLogo);
        }
        // A missing image_logo fails at once with the resource name, rather than returning a
        // binding with a null view.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
