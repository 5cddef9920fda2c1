/*
 * Resolves the picture trivia screen's views into one object: a check-in button, four answer
 * option cells, header, question and timer cells, and two feedback images. inflate creates the
 * fragment layout and passes the root to bind. bind finds every child with the shared find helper
 * and immediately wraps each cell container in its nested binding's bind. Construction is
 * all-or-nothing: the first missing view throws and no binding is returned.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.rensafen.tfc.R;
import com.rensafen.tfc.components.customView.ElasticDragDismissFrameLayout;

/**
 * Binding of the multiple-choice picture trivia: check-in button, four answer cells, header, question, timer and the answer feedback. The fragment builds it by hand.
 */
public final class TriviaMultipleOptionImagesBinding {
    public final ElasticDragDismissFrameLayout root;
    public final MaterialButton buttonCheckIn;
    public final CellAnswerOptionBinding cellAnswerOption1;
    public final CellAnswerOptionBinding cellAnswerOption2;
    public final CellAnswerOptionBinding cellAnswerOption3;
    public final CellAnswerOptionBinding cellAnswerOption4;
    public final CellHeaderBinding cellHeader;
    public final CellQuestionBinding cellQuestion;
    public final CellTimerBinding cellTimer;
    public final ImageView imageAnswerIcon;
    public final ImageView imageAnswerIndicator;

    public TriviaMultipleOptionImagesBinding(ElasticDragDismissFrameLayout root, MaterialButton buttonCheckIn, CellAnswerOptionBinding cellAnswerOption1, CellAnswerOptionBinding cellAnswerOption2, CellAnswerOptionBinding cellAnswerOption3, CellAnswerOptionBinding cellAnswerOption4, CellHeaderBinding cellHeader, CellQuestionBinding cellQuestion, CellTimerBinding cellTimer, ImageView imageAnswerIcon, ImageView imageAnswerIndicator) {
        this.root = root;
        this.buttonCheckIn = buttonCheckIn;
        this.cellAnswerOption1 = cellAnswerOption1;
        this.cellAnswerOption2 = cellAnswerOption2;
        this.cellAnswerOption3 = cellAnswerOption3;
        this.cellAnswerOption4 = cellAnswerOption4;
        this.cellHeader = cellHeader;
        this.cellQuestion = cellQuestion;
        this.cellTimer = cellTimer;
        this.imageAnswerIcon = imageAnswerIcon;
        this.imageAnswerIndicator = imageAnswerIndicator;
    }

    @NonNull
    public ElasticDragDismissFrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static TriviaMultipleOptionImagesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TriviaMultipleOptionImagesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_trivia_multiple_option_images, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TriviaMultipleOptionImagesBinding bind(@NonNull View rootView) {
        MaterialButton buttonCheckIn = find(rootView, R.id.button_check_in);
        // Each option cell is found by its own id and bound separately, so the four
        // CellAnswerOptionBinding instances are independent. A missing child inside a cell is
        // reported by that cell's bind.
        CellAnswerOptionBinding cellAnswerOption1 = CellAnswerOptionBinding.bind(find(rootView, R.id.cell_answer_option1));
        CellAnswerOptionBinding cellAnswerOption2 = CellAnswerOptionBinding.bind(find(rootView, R.id.cell_answer_option2));
        CellAnswerOptionBinding cellAnswerOption3 = CellAnswerOptionBinding.bind(find(rootView, R.id.cell_answer_option3));
        CellAnswerOptionBinding cellAnswerOption4 = CellAnswerOptionBinding.bind(find(rootView, R.id.cell_answer_option4));
        CellHeaderBinding cellHeader = CellHeaderBinding.bind(find(rootView, R.id.cell_header));
        CellQuestionBinding cellQuestion = CellQuestionBinding.bind(find(rootView, R.id.cell_question));
        CellTimerBinding cellTimer = CellTimerBinding.bind(find(rootView, R.id.cell_timer));
        ImageView imageAnswerIcon = find(rootView, R.id.image_answer_icon);
        ImageView imageAnswerIndicator = find(rootView, R.id.image_answer_indicator);
        // The root must be an ElasticDragDismissFrameLayout; otherwise this cast throws
        // ClassCastException after all lookups have passed.
        return new TriviaMultipleOptionImagesBinding((ElasticDragDismissFrameLayout) rootView, buttonCheckIn, cellAnswerOption1, cellAnswerOption2, cellAnswerOption3, cellAnswerOption4, cellHeader, cellQuestion, cellTimer, imageAnswerIcon, imageAnswerIndicator);
    }

    /** Throws for the first missing view, naming its resource id. */
    private static <T extends View> T find(View rootView, int id) {
        // Searches only the descendants of rootView, not rootView itself. T comes from the call
        // site, so a child of the wrong class fails there with ClassCastException.
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return view;
    }
}
