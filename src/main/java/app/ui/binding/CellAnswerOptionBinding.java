/*
 * Builds a view binding for cell_answer_option. inflate creates the layout unattached and passes
 * it to bind. bind finds ten child views by id, throws on the first missing one and casts the root
 * to ConstraintLayout. After bind every field is non-null, so the layout must hold all ten views
 * whichever answer form a screen uses.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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
 * Binding of one trivia answer cell, shared by the single and multiple option screens: the answer as a button or a checkable picture, its text, the user's avatar, the correct-answer highlight and the answer share.
 */
public final class CellAnswerOptionBinding {
    public final ConstraintLayout root;
    public final MaterialButton buttonAnswer;
    public final CheckBox checkBox;
    public final ImageView checkIcon;
    public final TextView textAnswer;
    public final ImageView imageAnswerOption;
    public final ImageView imageUserAvatar;
    public final View correctHighlight;
    public final ImageView answerIndicator;
    public final TextView textPercentage;
    public final ProgressBar progressPercentage;

    /**
     * Private: instances come only from bind, which guarantees that every field is non-null.
     */
    private CellAnswerOptionBinding(ConstraintLayout root, MaterialButton buttonAnswer, CheckBox checkBox, ImageView checkIcon, TextView textAnswer, ImageView imageAnswerOption, ImageView imageUserAvatar, View correctHighlight, ImageView answerIndicator, TextView textPercentage, ProgressBar progressPercentage) {
        this.root = root;
        this.buttonAnswer = buttonAnswer;
        this.checkBox = checkBox;
        this.checkIcon = checkIcon;
        this.textAnswer = textAnswer;
        this.imageAnswerOption = imageAnswerOption;
        this.imageUserAvatar = imageUserAvatar;
        this.correctHighlight = correctHighlight;
        this.answerIndicator = answerIndicator;
        this.textPercentage = textPercentage;
        this.progressPercentage = progressPercentage;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static CellAnswerOptionBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes are not applied until the view is
        // added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CellAnswerOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToParent false even when attaching, then added by hand; this way the
        // value kept is the cell root and not the parent that inflate would otherwise return.
        View root = inflater.inflate(R.layout.cell_answer_option, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CellAnswerOptionBinding bind(@NonNull View rootView) {
        // The lookup order decides which id is named when several are missing: button_answer is
        // checked first, progress_percentage last.
        MaterialButton buttonAnswer = find(rootView, R.id.button_answer);
        CheckBox checkBox = find(rootView, R.id.check_box);
        ImageView checkIcon = find(rootView, R.id.check_icon);
        TextView textAnswer = find(rootView, R.id.text_answer);
        ImageView imageAnswerOption = find(rootView, R.id.image_answer_option);
        ImageView imageUserAvatar = find(rootView, R.id.image_user_avatar);
        // Declared as a plain View, so any view type under correct_highlight is accepted.
        View correctHighlight = find(rootView, R.id.correct_highlight);
        ImageView answerIndicator = find(rootView, R.id.answer_indicator);
        TextView textPercentage = find(rootView, R.id.text_percentage);
        ProgressBar progressPercentage = find(rootView, R.id.progress_percentage);
        // Throws ClassCastException when the layout's root is not a ConstraintLayout.
        return new CellAnswerOptionBinding((ConstraintLayout) rootView, buttonAnswer, checkBox, checkIcon, textAnswer, imageAnswerOption, imageUserAvatar, correctHighlight, answerIndicator, textPercentage, progressPercentage);
    }

    /** Throws for the first missing view, naming its resource id. */
    private static <T extends View> T find(View rootView, int id) {
        // Searches the root's children and their descendants, but not the root itself. The generic
        // return is unchecked, so a view of the wrong class fails at the caller's assignment in
        // bind.
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            // getResourceName gives the full resource name, so the message tells which layout id
            // is absent.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return view;
    }
}
