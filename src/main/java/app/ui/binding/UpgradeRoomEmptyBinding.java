/*
 * Wraps an already inflated empty-state view and the button found in it through
 * FragmentUpgradeRoomBinding.find. The constructor is private, so bind is the only way to build
 * one; the root is kept uncast.
 */
package app.ui.binding;

import android.view.View;
import com.rensafen.tfc.R;

/**
 * Binding of the upgrade room's empty state and its button.
 */
public final class UpgradeRoomEmptyBinding {
    public final View root;
    public final View button;

    private UpgradeRoomEmptyBinding(View root, View button) {
        this.root = root;
        this.button = button;
    }

    public View getRoot() {
        return root;
    }

    public static UpgradeRoomEmptyBinding bind(View rootView) {
        return new UpgradeRoomEmptyBinding(rootView, FragmentUpgradeRoomBinding.find(rootView, R.id.button));
    }
}
