/*
 * Binds a row made of a title text and a content text. bind casts the root to ViewGroup and finds
 * both children through FragmentUpgradeRoomBinding.find, the title first.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rensafen.tfc.R;

/**
 * Binding of the drop scarcity row: the scarcity label and its per-bag text.
 */
public final class ItemStatCellBinding {
    public final ViewGroup root;
    public final TextView textTitle;
    public final TextView textContent;

    private ItemStatCellBinding(ViewGroup root, TextView textTitle, TextView textContent) {
        this.root = root;
        this.textTitle = textTitle;
        this.textContent = textContent;
    }

    public ViewGroup getRoot() {
        return root;
    }

    public static ItemStatCellBinding bind(View rootView) {
        // Arguments are evaluated left to right, so a root that is not a ViewGroup throws
        // ClassCastException before either child is searched.
        return new ItemStatCellBinding((ViewGroup) rootView,
            FragmentUpgradeRoomBinding.find(rootView, R.id.text_title),
            FragmentUpgradeRoomBinding.find(rootView, R.id.text_content));
    }
}
