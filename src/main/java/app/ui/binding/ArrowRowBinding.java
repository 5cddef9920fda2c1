/*
 * Holds the views of a row layout that has an arrow image, a description text and a title text,
 * and builds that holder from an inflated view after checking that each required child exists.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.rensafen.tfc.R;

import androidx.viewbinding.ViewBindings;

public final class ArrowRowBinding {
    /**
     * A tag chosen by the caller; bind always records 1.
     */
    public final int variant;

    public final ConstraintLayout root;
    public final ImageView image;
    public final TextView text;

    public ArrowRowBinding(ConstraintLayout layout, ImageView imageView, TextView textView, int variant) {
        this.variant = variant;
        this.root = layout;
        this.image = imageView;
        this.text = textView;
    }

    public static ArrowRowBinding bind(View view) {
        // Starts at the first id checked, and each later failed lookup replaces it, so the
        // exception names the first missing child in the order image_arrow, text_description,
        // text_title.
        int missingId = R.id.image_arrow;
        ImageView imageArrow = (ImageView) ViewBindings.findChildViewById(view, R.id.image_arrow);
        if (imageArrow != null) {
            if (((TextView) ViewBindings.findChildViewById(view, R.id.text_description)) != null) {
                TextView textTitle = (TextView) ViewBindings.findChildViewById(view, R.id.text_title);
                if (textTitle != null) {
                    // The given view itself becomes the root, so it must be a ConstraintLayout or
                    // this cast throws ClassCastException.
                    return new ArrowRowBinding((ConstraintLayout) view, imageArrow, textTitle, 1);
                }
                missingId = R.id.text_title;
            } else {
                missingId = R.id.text_description;
            }
        }
        // getResourceName turns the integer id into its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
