/*
 * Untyped holder of a constraint layout root, three Object slots, one extra view and a variant
 * tag; one constructor fixes the slots to a button, a nested SuperpowerItemBinding, a progress bar
 * and a text view, and the other accepts any values.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class LoadingBinding {
    public final int variant;

    public final ConstraintLayout root;

    public final Object first;

    public final Object third;
    public final View extraView;
    public final Object second;

    public LoadingBinding(ConstraintLayout layout, Button button, SuperpowerItemBinding superpowerItemBinding, ProgressBar progressBar, TextView textView) {
        // The typed constructor always records variant 1, while the general one takes the tag from
        // its caller.
        this.variant = 1;
        this.root = layout;
        this.first = button;
        this.third = superpowerItemBinding;
        this.extraView = progressBar;
        this.second = textView;
    }

    /**
     * All cases return root, so callers get the same layout for every variant.
     */
    public final ConstraintLayout getRoot() {
        switch (this.variant) {
            case 0:
                return this.root;
            case 1:
                return this.root;
            case 2:
                return this.root;
            case 3:
                return this.root;
            default:
                return this.root;
        }
    }

    /**
     * Arguments come in first, second, third, view order, whereas the typed constructor puts its
     * text view in second and the nested binding in third.
     */
    public LoadingBinding(ConstraintLayout layout, Object first, Object second, Object third, View view, int variant) {
        this.variant = variant;
        this.root = layout;
        this.first = first;
        this.second = second;
        this.third = third;
        this.extraView = view;
    }
}
