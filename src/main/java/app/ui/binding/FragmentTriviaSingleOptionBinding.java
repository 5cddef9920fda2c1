/*
 * Binds fragment_trivia_single_option: an ElasticDragDismissFrameLayout root with header, timer
 * and question cells, four answer option cells and two answer feedback images. bind looks up each
 * id through find in statement order and throws at the first missing one. It wraps every included
 * cell in its binding class, so callers reach inner views through the cell fields. The constructor
 * is private, so instances come only from bind, called directly or through inflate.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.rensafen.tfc.R;
import com.rensafen.tfc.components.customView.ElasticDragDismissFrameLayout;

/**
 * Binding of the single-choice text trivia: header, timer, question, four answer cells and the answer feedback.
 */
public final class FragmentTriviaSingleOptionBinding {
    public final ElasticDragDismissFrameLayout root;
    public final CellHeaderBinding cellHeader;
    public final CellTimerBinding cellTimer;
    public final CellQuestionBinding cellQuestion;
    /**
     * The four options share one binding type and differ only by the id each was bound from,
     * cell_answer_option1 to cell_answer_option4.
     */
    public final CellAnswerOptionBinding cellAnswerOption1;
    public final CellAnswerOptionBinding cellAnswerOption2;
    public final CellAnswerOptionBinding cellAnswerOption3;
    public final CellAnswerOptionBinding cellAnswerOption4;
    public final ImageView imageAnswerIndicator;
    public final ImageView imageAnswerIcon;

    /**
     * Stores the views that bind has already checked, unchanged; nothing here checks them again.
     */
    private FragmentTriviaSingleOptionBinding(ElasticDragDismissFrameLayout root, CellHeaderBinding cellHeader, CellTimerBinding cellTimer, CellQuestionBinding cellQuestion, CellAnswerOptionBinding cellAnswerOption1, CellAnswerOptionBinding cellAnswerOption2, CellAnswerOptionBinding cellAnswerOption3, CellAnswerOptionBinding cellAnswerOption4, ImageView imageAnswerIndicator, ImageView imageAnswerIcon) {
        this.root = root;
        this.cellHeader = cellHeader;
        this.cellTimer = cellTimer;
        this.cellQuestion = cellQuestion;
        this.cellAnswerOption1 = cellAnswerOption1;
        this.cellAnswerOption2 = cellAnswerOption2;
        this.cellAnswerOption3 = cellAnswerOption3;
        this.cellAnswerOption4 = cellAnswerOption4;
        this.imageAnswerIndicator = imageAnswerIndicator;
        this.imageAnswerIcon = imageAnswerIcon;
    }

    @NonNull
    public ElasticDragDismissFrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentTriviaSingleOptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTriviaSingleOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached and attached afterwards only on request, so bind
        // always receives the layout root. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_trivia_single_option, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTriviaSingleOptionBinding bind(@NonNull View rootView) {
        // Statement order decides which id the exception names. For example, if both cell_header
        // and image_answer_icon are missing, only cell_header is reported.
        CellHeaderBinding cellHeader = CellHeaderBinding.bind(find(rootView, R.id.cell_header));
        CellTimerBinding cellTimer = CellTimerBinding.bind(find(rootView, R.id.cell_timer));
        CellQuestionBinding cellQuestion = CellQuestionBinding.bind(find(rootView, R.id.cell_question));
        // find checks that the outer option view exists; CellAnswerOptionBinding.bind then
        // resolves what lies inside it.
        CellAnswerOptionBinding cellAnswerOption1 = CellAnswerOptionBinding.bind(find(rootView, R.id.cell_answer_option1));
        CellAnswerOptionBinding cellAnswerOption2 = CellAnswerOptionBinding.bind(find(rootView, R.id.cell_answer_option2));
        CellAnswerOptionBinding cellAnswerOption3 = CellAnswerOptionBinding.bind(find(rootView, R.id.cell_answer_option3));
        CellAnswerOptionBinding cellAnswerOption4 = CellAnswerOptionBinding.bind(find(rootView, R.id.cell_answer_option4));
        // The feedback images are found directly, not through a nested binding, and are cast to
        // ImageView at assignment.
        ImageView imageAnswerIndicator = find(rootView, R.id.image_answer_indicator);
        ImageView imageAnswerIcon = find(rootView, R.id.image_answer_icon);
        // The root must be an ElasticDragDismissFrameLayout; otherwise the cast throws
        // ClassCastException.
        return new FragmentTriviaSingleOptionBinding((ElasticDragDismissFrameLayout) rootView, cellHeader, cellTimer, cellQuestion, cellAnswerOption1, cellAnswerOption2, cellAnswerOption3, cellAnswerOption4, imageAnswerIndicator, imageAnswerIcon);
    }

    /** Throws for the first missing view, naming its resource id. */
    private static <T extends View> T find(View rootView, int id) {
        // T is inferred from the caller, so this check only catches a missing view. A view of the
        // wrong class with the right id fails with ClassCastException in bind.
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return view;
    }
}
