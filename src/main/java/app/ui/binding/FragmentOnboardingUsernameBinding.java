/*
 * Inflates or binds the onboarding username layout and exposes ten required views beside the
 * ConstraintLayout root, among them the continue button, username field, gender switch and its
 * label, status image, progress bar and list. Both inflate forms end in bind, which looks up each
 * id in a fixed order among the root's descendants. It stops with a NullPointerException at the
 * first absent one, so a returned binding holds a view for every field, matching the @NonNull
 * marks.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.button.MaterialButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensafen.tfc.R;

/** View binding of layout fragment_onboarding_username. */
public final class FragmentOnboardingUsernameBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final MaterialButton buttonContinue;
    @NonNull
    public final View divider;
    @NonNull
    public final EditText editUsername;
    @NonNull
    public final TextView gender;
    @NonNull
    public final ImageView imageBack;
    @NonNull
    public final ImageView imageStatus;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwitchCompat switchGender;
    @NonNull
    public final TextView textCancel;

    /**
     * The constructor is public and does no checks, so code that calls it directly instead of bind
     * must itself ensure every view is non-null and comes from this layout.
     */
    public FragmentOnboardingUsernameBinding(@NonNull ConstraintLayout root, @NonNull MaterialButton buttonContinue, @NonNull View divider, @NonNull EditText editUsername, @NonNull TextView gender, @NonNull ImageView imageBack, @NonNull ImageView imageStatus, @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView, @NonNull SwitchCompat switchGender, @NonNull TextView textCancel) {
        this.root = root;
        this.buttonContinue = buttonContinue;
        this.divider = divider;
        this.editUsername = editUsername;
        this.gender = gender;
        this.imageBack = imageBack;
        this.imageStatus = imageStatus;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.switchGender = switchGender;
        this.textCancel = textCancel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentOnboardingUsernameBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attach false; the caller attaching the root later must
        // supply its layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOnboardingUsernameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated detached, with parent only supplying layout params. When attachToParent
        // is true, parent must be non-null because addView is called on it below.
        View root = inflater.inflate(R.layout.fragment_onboarding_username, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentOnboardingUsernameBinding bind(@NonNull View rootView) {
        // One id variable is reassigned before each lookup, so every error message is built from
        // the id just tried.
        int id;
        id = R.id.button_continue;
        // If the continue button is absent, the message reads Missing required view with ID:
        // package:id/button_continue, and later views are not looked up.
        MaterialButton buttonContinue = ViewBindings.findChildViewById(rootView, id);
        if (buttonContinue == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.divider;
        View divider = ViewBindings.findChildViewById(rootView, id);
        if (divider == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.edit_username;
        EditText editUsername = ViewBindings.findChildViewById(rootView, id);
        if (editUsername == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.gender;
        TextView gender = ViewBindings.findChildViewById(rootView, id);
        if (gender == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.image_back;
        ImageView imageBack = ViewBindings.findChildViewById(rootView, id);
        if (imageBack == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.image_status;
        ImageView imageStatus = ViewBindings.findChildViewById(rootView, id);
        if (imageStatus == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // This layout's ids mix styles, such as progressBar and recyclerView beside snake_case
        // ones like switch_gender; each lookup uses the id exactly as written.
        id = R.id.progressBar;
        ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
        if (progressBar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.recyclerView;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.switch_gender;
        // The found view must be a SwitchCompat; a view of another class under switch_gender fails
        // this assignment with ClassCastException rather than the missing-view message.
        SwitchCompat switchGender = ViewBindings.findChildViewById(rootView, id);
        if (switchGender == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.text_cancel;
        TextView textCancel = ViewBindings.findChildViewById(rootView, id);
        if (textCancel == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // All ten lookups must pass before this cast; a root that is not a ConstraintLayout then
        // throws ClassCastException.
        return new FragmentOnboardingUsernameBinding((ConstraintLayout) rootView, buttonContinue, divider, editUsername, gender, imageBack, imageStatus, progressBar, recyclerView, switchGender, textCancel);
    }
}
