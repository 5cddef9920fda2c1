/*
 * Wraps a layout whose root is itself the only TextView, so root and textViewChar refer to the
 * same object.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** View binding of layout item_list_onboarding_title: a single TextView. */
public final class ItemListOnboardingTitleBinding implements ViewBinding {
    @NonNull
    public final TextView root;
    @NonNull
    public final TextView textViewChar;

    /**
     * The constructor is private, so a binding is made only through bind.
     */
    private ItemListOnboardingTitleBinding(@NonNull TextView root, @NonNull TextView textViewChar) {
        this.root = root;
        this.textViewChar = textViewChar;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return root;
    }

    @NonNull
    public static ItemListOnboardingTitleBinding bind(@NonNull View rootView) {
        // No ID lookup is made; a root that is not a TextView throws ClassCastException.
        TextView textViewChar = (TextView) rootView;
        return new ItemListOnboardingTitleBinding(textViewChar, textViewChar);
    }
}
