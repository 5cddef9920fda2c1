/*
 * Built only through bind, which keeps the given root uncast and finds the view_gap child with
 * FragmentUpgradeRoomBinding.find, so lookup and failure follow that helper.
 */
package app.ui.binding;

import android.view.View;
import com.rensafen.tfc.R;

/**
 * Binding of the upgrade room's help row; gap is its tap target.
 */
public final class UpgradeRoomHelpBinding {
    public final View root;
    public final View gap;

    private UpgradeRoomHelpBinding(View root, View gap) {
        this.root = root;
        this.gap = gap;
    }

    public View getRoot() {
        return root;
    }

    public static UpgradeRoomHelpBinding bind(View rootView) {
        return new UpgradeRoomHelpBinding(rootView, FragmentUpgradeRoomBinding.find(rootView, R.id.view_gap));
    }
}
