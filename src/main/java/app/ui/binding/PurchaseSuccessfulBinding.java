/*
 * Holds the purchase-successful sheet's views exactly as given to the constructor. The root is an
 * elastic drag-to-dismiss frame, and the other fields are two action buttons, an info cell, the
 * content layout, a title text and a spacer view. Nothing is looked up or checked here, so every
 * reference and every null comes from whoever builds the object.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.rensafen.tfc.components.customView.ElasticDragDismissFrameLayout;

/**
 * Binding of the purchase successful sheet (fragment_drops_purchase_successful).
 */
public final class PurchaseSuccessfulBinding {
    public final ElasticDragDismissFrameLayout root;
    public final MaterialButton buttonContinueToBagOpening;
    public final MaterialButton buttonGoToProfile;
    public final UsersListCallback cellInfo;
    public final ConstraintLayout content;
    public final TextView textPurchaseSuccessful;
    /**
     * viewGap is typed only as View, so only View's own methods can be called on it without a
     * cast.
     */
    public final View viewGap;

    public PurchaseSuccessfulBinding(ElasticDragDismissFrameLayout root, MaterialButton buttonContinueToBagOpening,
            MaterialButton buttonGoToProfile, UsersListCallback cellInfo, ConstraintLayout content,
            TextView textPurchaseSuccessful, View viewGap) {
        this.root = root;
        this.buttonContinueToBagOpening = buttonContinueToBagOpening;
        this.buttonGoToProfile = buttonGoToProfile;
        this.cellInfo = cellInfo;
        this.content = content;
        this.textPurchaseSuccessful = textPurchaseSuccessful;
        this.viewGap = viewGap;
    }
}
