/*
 * Holds one requirement row: a LinearLayout root, the met icon and five text views. Inflate builds
 * the row and calls bind. Bind checks each child in a fixed order and builds the binding only when
 * all six are found. Every failed lookup falls through to one throw. The id it names is the last
 * one assigned, which is the lookup that returned null.
 */
package com.rensafen.tfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.rensafen.tfc.R;

/**
 * Binding of a challenge join requirement row: item count, scarcity badge, name, owned count and met icon.
 */
public final class ItemListChallengeDetailsRequirementBinding {
    public final LinearLayout root;
    public final ImageView imageRequirementMet;
    public final TextView textItemCount;
    public final TextView textRequirementCount;
    public final TextView textScarcity;
    public final TextView textTitle;
    public final TextView textYouHave;

    public ItemListChallengeDetailsRequirementBinding(LinearLayout root, ImageView imageRequirementMet, TextView textItemCount, TextView textRequirementCount, TextView textScarcity, TextView textTitle, TextView textYouHave) {
        this.root = root;
        this.imageRequirementMet = imageRequirementMet;
        this.textItemCount = textItemCount;
        this.textRequirementCount = textRequirementCount;
        this.textScarcity = textScarcity;
        this.textTitle = textTitle;
        this.textYouHave = textYouHave;
    }

    @NonNull
    public static ItemListChallengeDetailsRequirementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params while attachToRoot stays false. The row is added by
        // hand only when attachToParent is true, so a parent is then required.
        View root = inflater.inflate(R.layout.item_list_challenge_details_requirement, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemListChallengeDetailsRequirementBinding bind(@NonNull View rootView) {
        // The order is image_requirement_met, text_item_count, text_requirement_count,
        // text_scarcity, text_title, text_you_have. The id is reassigned just before each lookup.
        int id = R.id.image_requirement_met;
        ImageView imageRequirementMet = ViewBindings.findChildViewById(rootView, id);
        if (imageRequirementMet != null) {
            id = R.id.text_item_count;
            TextView textItemCount = ViewBindings.findChildViewById(rootView, id);
            if (textItemCount != null) {
                id = R.id.text_requirement_count;
                TextView textRequirementCount = ViewBindings.findChildViewById(rootView, id);
                if (textRequirementCount != null) {
                    id = R.id.text_scarcity;
                    TextView textScarcity = ViewBindings.findChildViewById(rootView, id);
                    if (textScarcity != null) {
                        id = R.id.text_title;
                        TextView textTitle = ViewBindings.findChildViewById(rootView, id);
                        if (textTitle != null) {
                            id = R.id.text_you_have;
                            TextView textYouHave = ViewBindings.findChildViewById(rootView, id);
                            if (textYouHave != null) {
                                // Reached only with all six children found. The cast throws
                                // ClassCastException if the row's root is not a LinearLayout.
                                return new ItemListChallengeDetailsRequirementBinding((LinearLayout) rootView, imageRequirementMet, textItemCount, textRequirementCount, textScarcity, textTitle, textYouHave);
                            }
                        }
                    }
                }
            }
        }
        // For example, if the first three views exist but text_scarcity does not, id is
        // text_scarcity here. Text_title and text_you_have are never searched for.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
