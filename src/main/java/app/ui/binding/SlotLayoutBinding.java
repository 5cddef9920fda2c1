/*
 * Holds a root ConstraintLayout and seven slot views, along with a kind value passed in by the
 * caller. Instances are built only through the constructor, which stores each slot in the matching
 * field.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class SlotLayoutBinding {

    public final ConstraintLayout root;

    public final View slot1;

    public final View slot2;

    public final View slot3;

    public final View slot4;

    public final View slot5;

    public final View slot6;

    public final View slot7;

    public final int kind;

    /**
     * Both branches return root, so kind does not change the result.
     */
    public final ConstraintLayout getRoot() {
        switch (kind) {
            case 0: return root;
            default: return root;
        }
    }

    /**
     * kind is copied from b and read only by getRoot.
     */
    public SlotLayoutBinding(@NonNull ConstraintLayout root,
                             @NonNull View slot1, @NonNull View slot2,
                             @NonNull View slot3, @NonNull View slot4,
                             @NonNull View slot5, @NonNull View slot6,
                             @NonNull View slot7, int b) {
        kind = b;

        this.root = root;
        this.slot1 = slot1;
        this.slot2 = slot2;
        this.slot3 = slot3;
        this.slot4 = slot4;
        this.slot5 = slot5;
        this.slot6 = slot6;
        this.slot7 = slot7;
    }
}
