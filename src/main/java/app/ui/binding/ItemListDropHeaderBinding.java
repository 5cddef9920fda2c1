/*
 * Holds the drop list's header views: the title text, the sold-out image, an overlay view and a
 * nested countdown binding. bind looks each view up by id under the given root, then binds the
 * countdown cell, so inflate and bind give the same result.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import com.rensafen.tfc.R;

/**
 * Binding of item_list_drop_header.
 */
public final class ItemListDropHeaderBinding {
    public final FrameLayout root;
    public final TextView title;
    public final ImageView soldOutImage;
    public final View overlay;
    /**
     * Not final, because bind sets it after the constructor returns, from the cell_countdown_2
     * view.
     */
    public CellCountdownBinding cellCountdown2;

    private ItemListDropHeaderBinding(FrameLayout root, TextView title, ImageView soldOutImage, View overlay) {
        this.root = root;
        this.title = title;
        this.soldOutImage = soldOutImage;
        this.overlay = overlay;
    }

    public FrameLayout getRoot() {
        return root;
    }

    public static ItemListDropHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_list_drop_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemListDropHeaderBinding bind(View view) {
        // findViewById returns null for an id the layout lacks, and nothing here checks for that.
        // A field can therefore be null rather than bind failing.
        ItemListDropHeaderBinding binding = new ItemListDropHeaderBinding((FrameLayout) view,
                view.findViewById(R.id.text_title),
                view.findViewById(R.id.sold_out_image),
                view.findViewById(R.id.overlay));
        binding.cellCountdown2 = CellCountdownBinding.bind(view.findViewById(R.id.cell_countdown_2));
        return binding;
    }
}
