/*
 * Wraps a layout that holds three text lines and gives callers typed references instead of
 * repeated lookups. Both inflate overloads end in bind. bind resolves each child by id through
 * find, fails fast on the first one that is missing, and then casts the root to ConstraintLayout.
 * The constructor is private, so bind is the only way to build one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import com.rensafen.tfc.R;

/**
 * Binding of the three scrolling text lines of the stadium wall content.
 */
public final class CellTextAnimationBinding {
    public final ConstraintLayout root;
    public final TextView textAnimationTop;
    public final TextView textAnimationMiddle;
    public final TextView textAnimationBottom;

    private CellTextAnimationBinding(ConstraintLayout root, TextView textAnimationTop, TextView textAnimationMiddle, TextView textAnimationBottom) {
        this.root = root;
        this.textAnimationTop = textAnimationTop;
        this.textAnimationMiddle = textAnimationMiddle;
        this.textAnimationBottom = textAnimationBottom;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static CellTextAnimationBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the layout_ attributes on the XML root produce no layout
        // params and the root is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CellTextAnimationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false even when attaching, so the inflater returns the inflated cell rather than
        // the parent. The parent still supplies layout params, and addView below does the
        // attaching.
        View root = inflater.inflate(R.layout.cell_text_animation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CellTextAnimationBinding bind(@NonNull View rootView) {
        TextView textAnimationTop = find(rootView, R.id.text_animation_top);
        TextView textAnimationMiddle = find(rootView, R.id.text_animation_middle);
        TextView textAnimationBottom = find(rootView, R.id.text_animation_bottom);
        // The cast throws ClassCastException if rootView itself is not a ConstraintLayout, even
        // after all three lookups have passed.
        return new CellTextAnimationBinding((ConstraintLayout) rootView, textAnimationTop, textAnimationMiddle, textAnimationBottom);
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
