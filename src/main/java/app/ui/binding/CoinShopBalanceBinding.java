/*
 * Binds the coin shop balance row in two levels. bind finds the balance cell under the row root,
 * then the title text inside that cell, and wraps the pair in CellBalance. inflate handles
 * optional attachment from the caller's flag and then defers to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.rensafen.tfc.R;

/** The coin shop header row: the user's coin balance. */
public final class CoinShopBalanceBinding {
    public final ConstraintLayout root;
    public final CellBalance cellBalance;

    private CoinShopBalanceBinding(ConstraintLayout root, CellBalance cellBalance) {
        this.root = root;
        this.cellBalance = cellBalance;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static CoinShopBalanceBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so the returned view is the row. Attachment happens by hand
        // afterwards, which requires a non-null parent.
        View root = inflater.inflate(R.layout.item_list_coin_shop_balance, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CoinShopBalanceBinding bind(View rootView) {
        View cellBalanceRoot = rootView.findViewById(R.id.cell_balance);
        if (cellBalanceRoot == null) throw missing(rootView, R.id.cell_balance);
        // Searched inside the cell, not the whole row, so a title id elsewhere in the row is not
        // picked up.
        TextView cellBalanceTitle = cellBalanceRoot.findViewById(R.id.title);
        // The message is resolved through rootView's resources and names the title id, not the
        // cell in which it was missing.
        if (cellBalanceTitle == null) throw missing(rootView, R.id.title);
        return new CoinShopBalanceBinding((ConstraintLayout) rootView, new CellBalance(cellBalanceRoot, cellBalanceTitle));
    }

    /**
     * Returns the exception rather than throwing it, so each caller writes throw and the compiler
     * sees the branch end there.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static final class CellBalance {
        public final View root;
        public final TextView title;

        CellBalance(View root, TextView title) {
            this.root = root;
            this.title = title;
        }
    }
}
