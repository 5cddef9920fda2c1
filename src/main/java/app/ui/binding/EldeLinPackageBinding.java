/*
 * Binds one coin pack cell of the shop list. inflate inflates the cell detached, attaches it by
 * hand when asked, and passes it to bind. bind finds the image and three texts under the cell
 * root, then the special label cell and the label text inside it, and throws on the first absent
 * view. The special label pair is grouped in CellSpecialLabel so that callers can address the
 * label's container and its text separately.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.rensafen.tfc.R;

/** A coin pack cell: image, special label, name, coins and price. */
public final class EldeLinPackageBinding {
    public final ConstraintLayout root;
    public final ImageView imagePackage;
    public final TextView textPackName;
    public final TextView textPackValue;
    public final TextView textPackPrice;
    public final CellSpecialLabel cellSpecialLabel;

    /**
     * Private, so bind is the only way to build one, and every field is non-null.
     */
    private EldeLinPackageBinding(ConstraintLayout root, ImageView imagePackage, TextView textPackName, TextView textPackValue, TextView textPackPrice, CellSpecialLabel cellSpecialLabel) {
        this.root = root;
        this.imagePackage = imagePackage;
        this.textPackName = textPackName;
        this.textPackValue = textPackValue;
        this.textPackPrice = textPackPrice;
        this.cellSpecialLabel = cellSpecialLabel;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static EldeLinPackageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the returned view is the cell itself. A non-null parent is required
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.item_list_coin_shop_package, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static EldeLinPackageBinding bind(View rootView) {
        ImageView imagePackage = rootView.findViewById(R.id.image_package);
        if (imagePackage == null) throw missing(rootView, R.id.image_package);
        TextView textPackName = rootView.findViewById(R.id.text_pack_name);
        if (textPackName == null) throw missing(rootView, R.id.text_pack_name);
        TextView textPackValue = rootView.findViewById(R.id.text_pack_value);
        if (textPackValue == null) throw missing(rootView, R.id.text_pack_value);
        TextView textPackPrice = rootView.findViewById(R.id.text_pack_price);
        if (textPackPrice == null) throw missing(rootView, R.id.text_pack_price);
        View cellSpecialLabelRoot = rootView.findViewById(R.id.cell_special_label);
        if (cellSpecialLabelRoot == null) throw missing(rootView, R.id.cell_special_label);
        // Searched only inside the special label cell, so a label id elsewhere in the cell is not
        // matched. The exception still takes the id's name from the cell root's resources.
        TextView cellSpecialLabelLabel = cellSpecialLabelRoot.findViewById(R.id.label);
        if (cellSpecialLabelLabel == null) throw missing(rootView, R.id.label);
        return new EldeLinPackageBinding((ConstraintLayout) rootView, imagePackage, textPackName, textPackValue, textPackPrice, new CellSpecialLabel(cellSpecialLabelRoot, cellSpecialLabelLabel));
    }

    /**
     * Returns the exception instead of throwing it, so each check can be a single throw statement
     * that the compiler sees as ending the method.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static final class CellSpecialLabel {
        public final View root;
        public final TextView label;

        CellSpecialLabel(View root, TextView label) {
            this.root = root;
            this.label = label;
        }
    }
}
