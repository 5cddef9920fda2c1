/*
 * Holds one wardrobe tile's child views, found by id once when inflate builds the binding, so code
 * that fills the tile reaches them as fields rather than searching the view tree on every bind.
 */
package wardrobe;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rensafen.tfc.R;

/** View binding of layout item_wardrobe (an item or outfit tile of the wardrobe). */
public final class WardrobeRowBinding implements ViewBinding {
    @NonNull
    public final View root;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView nameTextView;
    /**
     * Typed as a plain View, so the container of the total is handled as a whole, for instance
     * shown or hidden, while its number is set through totalTextView.
     */
    @NonNull
    public final View totalLayout;
    @NonNull
    public final TextView totalTextView;
    @NonNull
    public final ImageView selectionImageView;

    private WardrobeRowBinding(@NonNull View root) {
        this.root = root;
        this.imageView = root.findViewById(R.id.image_view);
        this.nameTextView = root.findViewById(R.id.name_text_view);
        this.totalLayout = root.findViewById(R.id.total_layout);
        this.totalTextView = root.findViewById(R.id.total_text_view);
        this.selectionImageView = root.findViewById(R.id.selection_image_view);
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static WardrobeRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // Never attached here; parent only lends layout params, so whoever holds the parent adds
        // the root.
        return new WardrobeRowBinding(inflater.inflate(R.layout.item_wardrobe, parent, false));
    }
}
