/*
 * Binds one reward label made of an icon and a text view; CellHeaderBinding binds two of these,
 * one per reward. It can also inflate its own layout, in which case bind runs on the freshly
 * inflated root. Otherwise bind is given an existing container that is already part of a larger
 * layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import com.rensafen.tfc.R;

/**
 * Binding of a reward label in the trivia header: icon and text.
 */
public final class CellQuestionLabelBinding {
    public final ConstraintLayout root;
    public final ImageView imageQuestionLabel;
    public final TextView textQuestionLabel;

    private CellQuestionLabelBinding(ConstraintLayout root, ImageView imageQuestionLabel, TextView textQuestionLabel) {
        this.root = root;
        this.imageQuestionLabel = imageQuestionLabel;
        this.textQuestionLabel = textQuestionLabel;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static CellQuestionLabelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CellQuestionLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with the parent but not attached, so its layout parameters match the parent's
        // type; addView then attaches the view only if requested.
        View root = inflater.inflate(R.layout.cell_question_label, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CellQuestionLabelBinding bind(@NonNull View rootView) {
        // The icon is looked up by image_question_label_icon and stored as imageQuestionLabel.
        // Renaming the id in the layout requires changing this line, and a mismatch surfaces as
        // the missing-view exception naming that id.
        ImageView imageQuestionLabel = find(rootView, R.id.image_question_label_icon);
        TextView textQuestionLabel = find(rootView, R.id.text_question_label);
        return new CellQuestionLabelBinding((ConstraintLayout) rootView, imageQuestionLabel, textQuestionLabel);
    }

    /** Throws for the first missing view, naming its resource id. */
    private static <T extends View> T find(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return view;
    }
}
