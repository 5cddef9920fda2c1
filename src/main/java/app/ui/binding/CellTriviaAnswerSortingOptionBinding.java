/*
 * Binds one row of a sorting answer list: an option button, its position text, and a percentage
 * shown both as a bar and as text. A row can be inflated into a parent or bound from an existing
 * view. Either path goes through bind, which verifies all four children and returns a holder whose
 * fields never change afterwards.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.rensafen.tfc.R;

/**
 * Binding of one answer row of the sorting trivia: the option, its position, and the answer share.
 */
public final class CellTriviaAnswerSortingOptionBinding {
    public final ConstraintLayout root;
    public final MaterialButton buttonAnswerOption;
    public final TextView textPosition;
    public final ProgressBar progressPercentage;
    public final TextView textPercentage;

    private CellTriviaAnswerSortingOptionBinding(ConstraintLayout root, MaterialButton buttonAnswerOption, TextView textPosition, ProgressBar progressPercentage, TextView textPercentage) {
        this.root = root;
        this.buttonAnswerOption = buttonAnswerOption;
        this.textPosition = textPosition;
        this.progressPercentage = progressPercentage;
        this.textPercentage = textPercentage;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static CellTriviaAnswerSortingOptionBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflate with no parent, so the layout_ attributes on the row root are not
        // turned into layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CellTriviaAnswerSortingOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, addView appends the row after the parent's existing
        // children; in that case parent must be non-null.
        View root = inflater.inflate(R.layout.cell_trivia_answer_sorting_option, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CellTriviaAnswerSortingOptionBinding bind(@NonNull View rootView) {
        // The button is looked up first, so a row lacking it reports button_answer_option even if
        // other views are also missing.
        MaterialButton buttonAnswerOption = find(rootView, R.id.button_answer_option);
        TextView textPosition = find(rootView, R.id.text_position);
        ProgressBar progressPercentage = find(rootView, R.id.progress_percentage);
        TextView textPercentage = find(rootView, R.id.text_percentage);
        // textPosition and textPercentage are both TextView. Keep them in constructor order, or
        // the position and share labels swap without a compile error.
        return new CellTriviaAnswerSortingOptionBinding((ConstraintLayout) rootView, buttonAnswerOption, textPosition, progressPercentage, textPercentage);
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
