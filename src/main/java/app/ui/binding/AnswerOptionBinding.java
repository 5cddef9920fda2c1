/*
 * Builds a view binding for cell_answer_option_button. inflate creates the layout and passes it to
 * bind. bind looks up the five child views by id and fails fast on the first missing one. The
 * layout's root must be a ConstraintLayout, because bind casts it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.rensafen.tfc.R;

/**
 * Binding of one answer of the multiple-choice text trivia: the checkable answer button, the correct-answer icon, the user's avatar and the answer share.
 */
public final class AnswerOptionBinding {
    public final ConstraintLayout root;
    public final MaterialButton answerButton;
    public final ImageView correctIcon;
    public final ImageView imageUserAvatar;
    public final TextView textPercentage;
    public final ProgressBar progressPercentage;

    /**
     * Private, so an instance comes only from bind or inflate, and every field is then non-null.
     */
    private AnswerOptionBinding(ConstraintLayout root, MaterialButton answerButton, ImageView correctIcon, ImageView imageUserAvatar, TextView textPercentage, ProgressBar progressPercentage) {
        this.root = root;
        this.answerButton = answerButton;
        this.correctIcon = correctIcon;
        this.imageUserAvatar = imageUserAvatar;
        this.textPercentage = textPercentage;
        this.progressPercentage = progressPercentage;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static AnswerOptionBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are not applied until the view is added
        // somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AnswerOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated unattached and then added by hand; this way inflate returns the cell
        // root rather than the parent. attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.cell_answer_option_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AnswerOptionBinding bind(@NonNull View rootView) {
        // Lookups run in this order, so when several views are missing only answer_button, the
        // first, is reported.
        MaterialButton answerButton = find(rootView, R.id.answer_button);
        ImageView correctIcon = find(rootView, R.id.correct_icon);
        ImageView imageUserAvatar = find(rootView, R.id.image_user_avatar);
        TextView textPercentage = find(rootView, R.id.text_percentage);
        ProgressBar progressPercentage = find(rootView, R.id.progress_percentage);
        // Throws ClassCastException if the layout's root is not a ConstraintLayout.
        return new AnswerOptionBinding((ConstraintLayout) rootView, answerButton, correctIcon, imageUserAvatar, textPercentage, progressPercentage);
    }

    /** Throws for the first missing view, naming its resource id. */
    private static <T extends View> T find(View rootView, int id) {
        // Searches the root's children and their descendants, but not the root itself. The generic
        // return is unchecked, so a view of the wrong class fails at the caller's assignment.
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            // getResourceName gives the full name in the form package:id/name, which identifies
            // the absent view.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return view;
    }
}
