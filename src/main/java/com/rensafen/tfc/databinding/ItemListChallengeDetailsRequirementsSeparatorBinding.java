/*
 * Wraps the separator row placed between requirement rows, exposing its root and the text_or_burn
 * label. inflate creates the row detached and appends it to parent only when attachToParent is
 * true. It leaves the lookup to bind, which throws with the resource name if the label is missing.
 */
package com.rensafen.tfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.rensafen.tfc.R;

/**
 * Binding of the "or" / "or burn" separator between requirement rows.
 */
public final class ItemListChallengeDetailsRequirementsSeparatorBinding {
    public final LinearLayout root;
    public final TextView textOrBurn;

    public ItemListChallengeDetailsRequirementsSeparatorBinding(LinearLayout root, TextView textOrBurn) {
        this.root = root;
        this.textOrBurn = textOrBurn;
    }

    @NonNull
    public static ItemListChallengeDetailsRequirementsSeparatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the row, not the parent, reaches bind; addView then places it after
        // the parent's existing children.
        View root = inflater.inflate(R.layout.item_list_challenge_details_requirements_separator, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemListChallengeDetailsRequirementsSeparatorBinding bind(@NonNull View rootView) {
        int id = R.id.text_or_burn;
        TextView textOrBurn = ViewBindings.findChildViewById(rootView, id);
        if (textOrBurn != null) {
            // A root other than a LinearLayout makes this cast throw.
            return new ItemListChallengeDetailsRequirementsSeparatorBinding((LinearLayout) rootView, textOrBurn);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
