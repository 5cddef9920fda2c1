/*
 * Wraps the inflated minimum-level requirement row so callers get its met icon and level text as
 * fields instead of looking them up. inflate builds the layout detached, adds it to parent when
 * asked, and passes it to bind, which looks up each child by id in turn and throws on the first
 * one absent.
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
 * Binding of the minimum level requirement row: the level and the met icon.
 */
public final class ItemListChallengeDetailsRequirementLevelBinding {
    public final LinearLayout root;
    public final ImageView imageRequirementMet;
    public final TextView textMinimumLevelValue;

    public ItemListChallengeDetailsRequirementLevelBinding(LinearLayout root, ImageView imageRequirementMet, TextView textMinimumLevelValue) {
        this.root = root;
        this.imageRequirementMet = imageRequirementMet;
        this.textMinimumLevelValue = textMinimumLevelValue;
    }

    @NonNull
    public static ItemListChallengeDetailsRequirementLevelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false, so the returned view is always the row and never the parent;
        // when attachToParent is true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.item_list_challenge_details_requirement_level, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemListChallengeDetailsRequirementLevelBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup so the exception names the view that was missing,
        // e.g. text_minimum_level_value when only the icon is found.
        int id = R.id.image_requirement_met;
        ImageView imageRequirementMet = ViewBindings.findChildViewById(rootView, id);
        if (imageRequirementMet != null) {
            id = R.id.text_minimum_level_value;
            TextView textMinimumLevelValue = ViewBindings.findChildViewById(rootView, id);
            if (textMinimumLevelValue != null) {
                // The root must be a LinearLayout or this cast throws ClassCastException.
                return new ItemListChallengeDetailsRequirementLevelBinding((LinearLayout) rootView, imageRequirementMet, textMinimumLevelValue);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
