/*
 * Ties a cell_edit ConstraintLayout root to its text field and icon; bind checks both children and
 * builds the binding only when both exist.
 */
package cells;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.rensafen.tfc.R;

/**
 * Binding of cell_edit: an icon next to a text field.
 */
public final class CellEditBinding {
    public final ConstraintLayout root;
    public final EditText editText;
    public final ImageView imageView;

    public CellEditBinding(ConstraintLayout root, EditText editText, ImageView imageView) {
        this.root = root;
        this.editText = editText;
        this.imageView = imageView;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static CellEditBinding bind(View view) {
        // missingId follows the lookup in progress, so the error below names the first child that
        // was not found.
        int missingId = R.id.edit_text;
        EditText editText = ViewBindings.findChildViewById(view, R.id.edit_text);
        if (editText != null) {
            // Updated before the icon lookup: if the text field is found but the icon is not, the
            // message names image_view.
            missingId = R.id.image_view;
            ImageView imageView = ViewBindings.findChildViewById(view, R.id.image_view);
            if (imageView != null) {
                return new CellEditBinding((ConstraintLayout) view, editText, imageView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
