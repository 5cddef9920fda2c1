/*
 * Inflates or binds the email consent layout and exposes six views beside the ConstraintLayout
 * root: the progress bar, continue button, the two check images, the terms text and the cancel
 * text. The one-argument inflate delegates with a null parent and no attach. The three-argument
 * form inflates detached, attaches by hand if asked, and passes the root to bind. bind looks up
 * the six views in a fixed order and throws on the first absent one, so a returned binding always
 * holds non-null views, as the annotations declare.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensafen.tfc.R;

/** View binding of layout fragment_email_consent. */
public final class FragmentEmailConsentBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final Button buttonContinue;
    @NonNull
    public final ImageView checkButtonEmail;
    @NonNull
    public final ImageView checkButtonTerms;
    @NonNull
    public final TextView textTerms;
    @NonNull
    public final TextView textCancel;

    private FragmentEmailConsentBinding(@NonNull ConstraintLayout root, @NonNull ProgressBar progressBar, @NonNull Button buttonContinue, @NonNull ImageView checkButtonEmail, @NonNull ImageView checkButtonTerms, @NonNull TextView textTerms, @NonNull TextView textCancel) {
        this.root = root;
        this.progressBar = progressBar;
        this.buttonContinue = buttonContinue;
        this.checkButtonEmail = checkButtonEmail;
        this.checkButtonTerms = checkButtonTerms;
        this.textTerms = textTerms;
        this.textCancel = textCancel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentEmailConsentBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the XML root's layout_ attributes are not turned into layout params,
        // so whoever adds the root later provides them. Attach stays false because there is no
        // parent to add to.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEmailConsentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and calling addView afterwards gives one code path for both
        // cases. Parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_email_consent, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEmailConsentBinding bind(@NonNull View rootView) {
        // The single id variable is reused for each lookup, so every error message is built from
        // the id just tried.
        int id;
        id = R.id.progress_bar;
        ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
        if (progressBar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.button_continue;
        Button buttonContinue = ViewBindings.findChildViewById(rootView, id);
        if (buttonContinue == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.check_button_email;
        ImageView checkButtonEmail = ViewBindings.findChildViewById(rootView, id);
        if (checkButtonEmail == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.check_button_terms;
        ImageView checkButtonTerms = ViewBindings.findChildViewById(rootView, id);
        if (checkButtonTerms == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.text_terms;
        TextView textTerms = ViewBindings.findChildViewById(rootView, id);
        if (textTerms == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.text_cancel;
        TextView textCancel = ViewBindings.findChildViewById(rootView, id);
        if (textCancel == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The root must be a ConstraintLayout; otherwise this cast throws ClassCastException after
        // all six lookups have passed.
        return new FragmentEmailConsentBinding((ConstraintLayout) rootView, progressBar, buttonContinue, checkButtonEmail, checkButtonTerms, textTerms, textCancel);
    }
}
