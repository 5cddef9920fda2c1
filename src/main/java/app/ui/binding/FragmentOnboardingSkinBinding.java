/*
 * Wraps the already-found views of the onboarding skin step beside its ConstraintLayout root: the
 * button, avatar, LED image, radio group, list and title. It does no lookup or inflation, so the
 * caller must pass views from the same inflated layout. getRoot returns the root required by
 * ViewBinding, narrowed to ConstraintLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/** View binding of layout fragment_onboarding_skin. */
public final class FragmentOnboardingSkinBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final MaterialButton button;
    @NonNull
    public final ImageView avatar;
    @NonNull
    public final AppCompatImageView led;
    @NonNull
    public final RadioGroup radioGroup;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final MaterialTextView title;

    public FragmentOnboardingSkinBinding(@NonNull ConstraintLayout root, @NonNull MaterialButton button,
            @NonNull ImageView avatar, @NonNull AppCompatImageView led, @NonNull RadioGroup radioGroup,
            @NonNull RecyclerView recyclerView, @NonNull MaterialTextView title) {
        this.root = root;
        this.button = button;
        this.avatar = avatar;
        this.led = led;
        this.radioGroup = radioGroup;
        this.recyclerView = recyclerView;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
