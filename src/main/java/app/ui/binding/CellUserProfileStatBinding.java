/*
 * Binds a profile stat cell with an icon, a value text and a title text. bind checks the three
 * children in nested order and moves missingId forward before each lookup. The single throw at the
 * end therefore names exactly the view that was absent, and the holder is built only when all
 * three are present.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import com.rensafen.tfc.R;

/**
 * Binding of cell_user_profile_stat: one stat (score, net worth, level or rank) of the profile header.
 */
public final class CellUserProfileStatBinding {
    public final ConstraintLayout root;
    public final ImageView image;
    public final TextView textValue;
    public final TextView textTitle;

    public CellUserProfileStatBinding(ConstraintLayout root, ImageView image, TextView textValue, TextView textTitle) {
        this.root = root;
        this.image = image;
        this.textValue = textValue;
        this.textTitle = textTitle;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static CellUserProfileStatBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attaching is deferred, so the inflater hands back the cell root rather than the parent.
        View root = inflater.inflate(R.layout.cell_user_profile_stat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CellUserProfileStatBinding bind(View root) {
        // Example: if image and text_value are found but text_title is not, missingId has advanced
        // to text_title and the message names it.
        int missingId = R.id.image;
        ImageView image = ViewBindings.findChildViewById(root, R.id.image);
        if (image != null) {
            missingId = R.id.text_value;
            TextView textValue = ViewBindings.findChildViewById(root, R.id.text_value);
            if (textValue != null) {
                missingId = R.id.text_title;
                TextView textTitle = ViewBindings.findChildViewById(root, R.id.text_title);
                if (textTitle != null) {
                    return new CellUserProfileStatBinding((ConstraintLayout) root, image, textValue, textTitle);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }
}
