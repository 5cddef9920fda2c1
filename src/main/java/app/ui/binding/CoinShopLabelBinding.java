/*
 * Binds a coin shop section label row. bind looks up the label text under the row root and wraps
 * it in CellLabel. inflate adds optional attachment and then defers to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.rensafen.tfc.R;

/** A coin shop section label. */
public final class CoinShopLabelBinding {
    public final ConstraintLayout root;
    public final CellLabel cellLabel;

    private CoinShopLabelBinding(ConstraintLayout root, CellLabel cellLabel) {
        this.root = root;
        this.cellLabel = cellLabel;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static CoinShopLabelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the row view itself is returned. A non-null parent is required when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.item_list_coin_shop_label, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CoinShopLabelBinding bind(View rootView) {
        // The label id is bound straight to a TextView, so that element must be a TextView or the
        // assignment throws ClassCastException.
        TextView cellLabelRoot = rootView.findViewById(R.id.cell_label);
        if (cellLabelRoot == null) throw missing(rootView, R.id.cell_label);
        return new CoinShopLabelBinding((ConstraintLayout) rootView, new CellLabel(cellLabelRoot));
    }

    /**
     * Builds the exception for the caller to throw, naming the missing id by its resource name.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * The cell's root is the text itself, so this nested binding has no separate inner view.
     */
    public static final class CellLabel {
        public final TextView root;

        CellLabel(TextView root) {
            this.root = root;
        }
    }
}
