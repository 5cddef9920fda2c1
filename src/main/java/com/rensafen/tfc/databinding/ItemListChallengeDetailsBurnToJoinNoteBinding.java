/*
 * Wraps the burn-to-join note, whose layout root is itself the single TextView. No children are
 * looked up. Inflate builds the view and bind only casts it.
 */
package com.rensafen.tfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.rensafen.tfc.R;

/**
 * Binding of the clickable note that explains burn to join.
 */
public final class ItemListChallengeDetailsBurnToJoinNoteBinding {
    public final TextView root;

    public ItemListChallengeDetailsBurnToJoinNoteBinding(TextView root) {
        this.root = root;
    }

    @NonNull
    public static ItemListChallengeDetailsBurnToJoinNoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params. The view is added by hand when attachToParent is
        // true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.item_list_challenge_details_burn_to_join_note, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemListChallengeDetailsBurnToJoinNoteBinding bind(@NonNull View rootView) {
        // The whole layout is one TextView, so the cast throws ClassCastException if the root is
        // any other type.
        return new ItemListChallengeDetailsBurnToJoinNoteBinding((TextView) rootView);
    }
}
