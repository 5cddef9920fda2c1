/*
 * Binds a label cell by finding its text_label child and casting the root to ConstraintLayout. It
 * has no inflate method, so the caller supplies a view that is already inflated.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import com.rensafen.tfc.R;

/**
 * Binding of a section label cell: a single title text.
 */
public final class LabelCellBinding {
    public final ConstraintLayout root;
    public final TextView textLabel;

    private LabelCellBinding(ConstraintLayout root, TextView textLabel) {
        this.root = root;
        this.textLabel = textLabel;
    }

    @NonNull
    public static LabelCellBinding bind(@NonNull View rootView) {
        TextView textLabel = ViewBindings.findChildViewById(rootView, R.id.text_label);
        // A missing text_label throws a NullPointerException that carries the full resource name,
        // before the root cast is tried.
        if (textLabel == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.text_label)));
        }
        return new LabelCellBinding((ConstraintLayout) rootView, textLabel);
    }
}
