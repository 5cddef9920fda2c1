/*
 * Holds the divider view shown under the minimum-level row; its layout has no child ids to look
 * up, so bind simply wraps whatever view it is given.
 */
package com.rensafen.tfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.rensafen.tfc.R;

/**
 * Binding of the divider below the minimum level row.
 */
public final class ItemListChallengeDetailsRequirementLevelSeparatorBinding {
    public final View root;

    public ItemListChallengeDetailsRequirementLevelSeparatorBinding(View root) {
        this.root = root;
    }

    @NonNull
    public static ItemListChallengeDetailsRequirementLevelSeparatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the returned view is the divider itself; addView appends it to
        // parent afterwards, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_list_challenge_details_requirement_level_separator, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemListChallengeDetailsRequirementLevelSeparatorBinding bind(@NonNull View rootView) {
        // No lookup or type check is made, so bind never throws, even for a view of another
        // layout.
        return new ItemListChallengeDetailsRequirementLevelSeparatorBinding((View) rootView);
    }
}
