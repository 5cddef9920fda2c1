/*
 * Gives typed access to the requirements description text inside its row. inflate creates the row
 * detached, optionally appends it to parent, and passes it to bind; bind finds the single text
 * child by id and wraps it with the root, or throws naming the missing id.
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
 * Binding of the text that explains how the requirements can be met.
 */
public final class ItemListChallengeDetailsRequirementsDescriptionBinding {
    public final LinearLayout root;
    public final TextView textDescription;

    public ItemListChallengeDetailsRequirementsDescriptionBinding(LinearLayout root, TextView textDescription) {
        this.root = root;
        this.textDescription = textDescription;
    }

    @NonNull
    public static ItemListChallengeDetailsRequirementsDescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false here so inflate returns the row, not the parent, and bind always
        // receives the row root.
        View root = inflater.inflate(R.layout.item_list_challenge_details_requirements_description, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemListChallengeDetailsRequirementsDescriptionBinding bind(@NonNull View rootView) {
        int id = R.id.text_description;
        TextView textDescription = ViewBindings.findChildViewById(rootView, id);
        if (textDescription != null) {
            // The root must be a LinearLayout or this cast throws.
            return new ItemListChallengeDetailsRequirementsDescriptionBinding((LinearLayout) rootView, textDescription);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
