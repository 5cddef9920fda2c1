/*
 * Wraps one inflated carousel avatar row so callers reach its root view and avatar image through
 * fields instead of repeated lookups; inflate builds the view and the private constructor resolves
 * the image once.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rensafen.tfc.R;

/** View binding of layout item_list_type_onboarding_avatar (one avatar of the type carousel). */
public final class ItemListTypeOnboardingAvatarBinding implements ViewBinding {
    @NonNull
    public final View root;
    @NonNull
    public final ImageView imageViewAvatar;

    private ItemListTypeOnboardingAvatarBinding(@NonNull View root) {
        this.root = root;
        // Resolved with findViewById, which searches root itself as well as its descendants.
        this.imageViewAvatar = root.findViewById(R.id.image_view_avatar);
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static ItemListTypeOnboardingAvatarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater take layout params from parent
        // without attaching; addView then attaches only when asked, so parent must be non-null in
        // that case.
        View root = inflater.inflate(R.layout.item_list_type_onboarding_avatar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ItemListTypeOnboardingAvatarBinding(root);
    }
}
