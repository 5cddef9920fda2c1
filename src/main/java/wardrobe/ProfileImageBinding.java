/*
 * Wraps an inflated outfits entry whose root view is itself the ImageView, so the binding holds
 * only that root and needs no child lookups.
 */
package wardrobe;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rensafen.tfc.R;

/** View binding of layout item_wardrobe_outfits (the wardrobe's outfits entry). */
public final class ProfileImageBinding implements ViewBinding {
    @NonNull
    public final ImageView root;

    private ProfileImageBinding(@NonNull ImageView root) {
        this.root = root;
    }

    @Override
    @NonNull
    public ImageView getRoot() {
        return root;
    }

    @NonNull
    public static ProfileImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // Never attaches to parent, which only supplies layout params; the cast fails if the
        // layout's root is not an ImageView.
        return new ProfileImageBinding((ImageView) inflater.inflate(R.layout.item_wardrobe_outfits, parent, false));
    }
}
