/*
 * Implements ViewBinding over a layout whose root is the ImageView itself, so there are no
 * children to look up. inflate always creates the view detached, uses parent only for layout
 * params, and casts the result.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rensafen.tfc.R;

/** View binding of layout item_wardrobe_image (a wardrobe category or shop tile). */
public final class ItemImageBinding implements ViewBinding {
    @NonNull
    public final ImageView root;

    private ItemImageBinding(@NonNull ImageView root) {
        this.root = root;
    }

    @Override
    @NonNull
    public ImageView getRoot() {
        return root;
    }

    @NonNull
    public static ItemImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // The cast requires the layout's top element to be an ImageView.
        return new ItemImageBinding((ImageView) inflater.inflate(R.layout.item_wardrobe_image, parent, false));
    }
}
