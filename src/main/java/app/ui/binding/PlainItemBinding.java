/*
 * Stores a root view, an int kind and an image view exactly as passed and checks nothing, so root
 * and imageView may be the very same view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

/**
 * Merged binding of a layout whose root is its only view; kind 4 is a competition logo row, whose
 * root is the image itself.
 */
public final class PlainItemBinding {
    public final int kind;
    public final View root;
    public final ImageView imageView;

    public PlainItemBinding(View root, int kind, ImageView imageView) {
        this.kind = kind;
        this.root = root;
        this.imageView = imageView;
    }
}
