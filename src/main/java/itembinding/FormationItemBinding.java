/*
 * Plain holder of a formation cell's views, filled once through the constructor. Every field is
 * final, so binding other views needs a new instance.
 */
package itembinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding of a formation choice cell: the formation icon and its name. kind tells which of the
 * layouts sharing this holder was bound.
 */
public final class FormationItemBinding {
    public final int kind;
    public final TextView textValue;
    public final ConstraintLayout root;
    public final ImageView image;

    /**
     * No value is checked here: any kind and null views are stored as given.
     */
    public FormationItemBinding(int kind, TextView textValue, ConstraintLayout root, ImageView image) {
        this.kind = kind;
        this.textValue = textValue;
        this.root = root;
        this.image = image;
    }
}
