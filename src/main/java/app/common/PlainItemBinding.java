/*
 * Inflates item_list_items_header without attaching it and pairs the root with its label TextView.
 * A layout lacking the label fails at once with a NullPointerException naming the missing ID.
 */
package app.common;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.rensafen.tfc.R;

/**
 * Binding of the items header row: the item count label over a grid of items.
 */
public final class PlainItemBinding {
    public final View root;
    public final TextView label;

    public PlainItemBinding(View root, TextView label) {
        this.root = root;
        this.label = label;
    }

    @NonNull
    public static PlainItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // The root is never attached here, so the caller or the RecyclerView adds it. parent only
        // lends layout params and may be null.
        View root = inflater.inflate(R.layout.item_list_items_header, parent, false);
        int id = R.id.label;
        TextView label = ViewBindings.findChildViewById(root, id);
        if (label != null) {
            return new PlainItemBinding(root, label);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
