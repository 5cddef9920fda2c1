/*
 * Wraps one inflated drop row, its FrameLayout root and its scarcity image. inflate builds the row
 * from the layout and can attach it, while bind works on a view that is already inflated.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import com.rensafen.tfc.R;

/**
 * Binding of item_list_drop_popular.
 */
public final class DropPopularBinding {
    public final FrameLayout root;
    public final ImageView imageViewScarcity;

    private DropPopularBinding(FrameLayout root, ImageView imageViewScarcity) {
        this.root = root;
        this.imageViewScarcity = imageViewScarcity;
    }

    public FrameLayout getRoot() {
        return root;
    }

    public static DropPopularBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the parent only supplies layout params; parent must be non-null
        // when attachToParent is true, since addView is then called on it.
        View root = inflater.inflate(R.layout.item_list_drop_popular, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DropPopularBinding bind(View view) {
        return new DropPopularBinding((FrameLayout) view,
                view.findViewById(R.id.image_view_scarcity));
    }
}
