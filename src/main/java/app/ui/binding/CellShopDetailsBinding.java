/*
 * Binds one title and value line from layout cell_shop_details_info, keeping both text views for
 * callers to fill. Either inflate variant creates the view and calls bind. bind resolves the title
 * first and the value second, so a layout missing both reports only text_view_title.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import com.rensafen.tfc.R;

/**
 * Binding of one title and value line of the shop item chain details.
 */
public final class CellShopDetailsBinding {
    public final ConstraintLayout root;
    public final TextView textViewTitle;
    public final TextView textViewValue;

    private CellShopDetailsBinding(ConstraintLayout root, TextView textViewTitle, TextView textViewValue) {
        this.root = root;
        this.textViewTitle = textViewTitle;
        this.textViewValue = textViewValue;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static CellShopDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CellShopDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false to the inflater so that attaching is controlled only by attachToParent
        // below.
        View root = inflater.inflate(R.layout.cell_shop_details_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CellShopDetailsBinding bind(@NonNull View rootView) {
        // CellReferralBinding also looks up text_view_title. Each lookup searches only under the
        // root it is given, so the two layouts do not interfere.
        TextView textViewTitle = find(rootView, R.id.text_view_title);
        TextView textViewValue = find(rootView, R.id.text_view_value);
        // Constructed only after both lookups succeed. The root must be a ConstraintLayout, or the
        // cast throws ClassCastException.
        return new CellShopDetailsBinding((ConstraintLayout) rootView, textViewTitle, textViewValue);
    }

    /** Throws for the first missing view, naming its resource id. */
    private static <T extends View> T find(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return view;
    }
}
