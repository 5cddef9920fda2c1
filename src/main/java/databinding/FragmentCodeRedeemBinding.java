/*
 * Binds the code redeem screen's claim button and its three texts and exposes them as a
 * ViewBinding whose root is a ConstraintLayout. Both inflate overloads funnel into bind, the
 * one-argument form with no parent and no attachment. bind checks each view in turn with its own
 * early throw, so the order of the checks decides which id an error names.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensafen.tfc.R;

/** View binding of layout fragment_code_redeem. */
public final class FragmentCodeRedeemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final Button buttonClaimAirdrop;
    @NonNull
    public final TextView textDescription;
    @NonNull
    public final TextView textViewClaimIn;
    @NonNull
    public final TextView textViewCountdown;

    private FragmentCodeRedeemBinding(@NonNull ConstraintLayout root, @NonNull Button buttonClaimAirdrop, @NonNull TextView textDescription, @NonNull TextView textViewClaimIn, @NonNull TextView textViewCountdown) {
        this.root = root;
        this.buttonClaimAirdrop = buttonClaimAirdrop;
        this.textDescription = textDescription;
        this.textViewClaimIn = textViewClaimIn;
        this.textViewCountdown = textViewCountdown;
    }

    /**
     * Narrows ViewBinding's return type, so callers get the ConstraintLayout without casting.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentCodeRedeemBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent nothing is attached, and the root's XML layout params are not
        // applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCodeRedeemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated detached, so bind receives the layout root; attaching is a separate
        // addView that needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_code_redeem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCodeRedeemBinding bind(@NonNull View rootView) {
        // Reassigned before each lookup so every throw names the view it was looking for.
        int id;
        id = R.id.button_claim_airdrop;
        Button buttonClaimAirdrop = ViewBindings.findChildViewById(rootView, id);
        // Checks stop at the first missing view: with the button absent, the three texts are never
        // looked up.
        if (buttonClaimAirdrop == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.text_description;
        TextView textDescription = ViewBindings.findChildViewById(rootView, id);
        if (textDescription == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.text_view_claim_in;
        TextView textViewClaimIn = ViewBindings.findChildViewById(rootView, id);
        if (textViewClaimIn == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.text_view_countdown;
        TextView textViewCountdown = ViewBindings.findChildViewById(rootView, id);
        if (textViewCountdown == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
        return new FragmentCodeRedeemBinding((ConstraintLayout) rootView, buttonClaimAirdrop, textDescription, textViewClaimIn, textViewCountdown);
    }
}
