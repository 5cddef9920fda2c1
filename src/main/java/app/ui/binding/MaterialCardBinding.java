/*
 * Holds a constraint layout root, an image, a text view and two generic view slots for three
 * different layouts, each constructor recording its own variant so callers know what the generic
 * slots contain.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

public final class MaterialCardBinding {
    public final int variant;

    public final ConstraintLayout root;
    public final View secondView;
    public final ImageView image;
    public final TextView text;
    public final View firstView;

    /**
     * Variant 1: firstView is a FrameLayout and secondView a RecyclerView.
     */
    public MaterialCardBinding(ConstraintLayout layout, FrameLayout frameLayout, ImageView imageView, RecyclerView recyclerView, TextView textView) {
        this.variant = 1;
        this.root = layout;
        this.firstView = frameLayout;
        this.image = imageView;
        this.secondView = recyclerView;
        this.text = textView;
    }

    /**
     * Variant 0: both generic slots hold further text views, the second text in firstView and the
     * third in secondView.
     */
    public MaterialCardBinding(ConstraintLayout layout, ImageView imageView, TextView textView, TextView secondTextView, TextView thirdTextView) {
        this.variant = 0;
        this.root = layout;
        this.image = imageView;
        this.text = textView;
        this.firstView = secondTextView;
        this.secondView = thirdTextView;
    }

    /**
     * Variant 2: the root is the fourth argument, secondView holds the MaterialCardView and
     * firstView the second text view.
     */
    public MaterialCardBinding(ImageView imageView, TextView textView, TextView secondTextView, ConstraintLayout layout, MaterialCardView materialCardView) {
        this.variant = 2;
        this.root = layout;
        this.secondView = materialCardView;
        this.image = imageView;
        this.text = textView;
        this.firstView = secondTextView;
    }

    /**
     * Returns root for each variant, so the switch does not change the result.
     */
    public final ConstraintLayout getRoot() {
        switch (this.variant) {
            case 0:
                return this.root;
            case 1:
                return this.root;
            default:
                return this.root;
        }
    }
}
