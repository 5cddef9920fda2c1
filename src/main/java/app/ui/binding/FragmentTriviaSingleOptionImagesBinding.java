/*
 * Maps the inflated single-choice picture trivia layout onto typed fields, so callers reach each
 * view without their own lookups. inflate creates the view tree from the layout resource and hands
 * it to bind. bind resolves every child by id through find, wraps the nested cells in their own
 * bindings, and passes everything to the constructor. Lookup is all-or-nothing: the first absent
 * id aborts binding with an exception, so an instance returned by bind has every field set. The
 * root itself is cast rather than looked up, so the layout's top element must be the drag-dismiss
 * frame.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;
import com.rensafen.tfc.R;
import com.rensafen.tfc.components.customView.ElasticDragDismissFrameLayout;

/**
 * Binding of the single-choice picture trivia: four answer cells, header, question, timer, the layout guideline and the answer feedback. SingleOption fragments build it by hand.
 */
public final class FragmentTriviaSingleOptionImagesBinding {
    /**
     * bind casts the given view to this type, so a layout with a different top view fails with
     * ClassCastException.
     */
    public final ElasticDragDismissFrameLayout root;
    /**
     * The four answer cells in layout order 1 to 4; each wraps its own sub-layout through
     * CellAnswerOptionBinding.bind.
     */
    public final CellAnswerOptionBinding cellAnswerOption1;
    public final CellAnswerOptionBinding cellAnswerOption2;
    public final CellAnswerOptionBinding cellAnswerOption3;
    public final CellAnswerOptionBinding cellAnswerOption4;
    public final CellHeaderBinding cellHeader;
    public final CellQuestionBinding cellQuestion;
    public final CellTimerBinding cellTimer;
    public final Guideline guidelineHorizontal;
    public final ImageView imageAnswerIcon;
    public final ImageView imageAnswerIndicator;

    /**
     * Stores the views as given, without checks; only bind ensures they were all found.
     */
    public FragmentTriviaSingleOptionImagesBinding(ElasticDragDismissFrameLayout root, CellAnswerOptionBinding cellAnswerOption1, CellAnswerOptionBinding cellAnswerOption2, CellAnswerOptionBinding cellAnswerOption3, CellAnswerOptionBinding cellAnswerOption4, CellHeaderBinding cellHeader, CellQuestionBinding cellQuestion, CellTimerBinding cellTimer, Guideline guidelineHorizontal, ImageView imageAnswerIcon, ImageView imageAnswerIndicator) {
        this.root = root;
        this.cellAnswerOption1 = cellAnswerOption1;
        this.cellAnswerOption2 = cellAnswerOption2;
        this.cellAnswerOption3 = cellAnswerOption3;
        this.cellAnswerOption4 = cellAnswerOption4;
        this.cellHeader = cellHeader;
        this.cellQuestion = cellQuestion;
        this.cellTimer = cellTimer;
        this.guidelineHorizontal = guidelineHorizontal;
        this.imageAnswerIcon = imageAnswerIcon;
        this.imageAnswerIndicator = imageAnswerIndicator;
    }

    @NonNull
    public ElasticDragDismissFrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentTriviaSingleOptionImagesBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the view gets no layout params from a container and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTriviaSingleOptionImagesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false makes the inflater return this layout's own root
        // rather than the parent; attaching, if asked, is done next by addView.
        View root = inflater.inflate(R.layout.fragment_trivia_single_option_images, parent, false);
        if (attachToParent) {
            // Attaching requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTriviaSingleOptionImagesBinding bind(@NonNull View rootView) {
        // Each nested cell view is found here as a plain view and then handed to its own binding's
        // bind.
        CellAnswerOptionBinding cellAnswerOption1 = CellAnswerOptionBinding.bind(find(rootView, R.id.cell_answer_option1));
        CellAnswerOptionBinding cellAnswerOption2 = CellAnswerOptionBinding.bind(find(rootView, R.id.cell_answer_option2));
        CellAnswerOptionBinding cellAnswerOption3 = CellAnswerOptionBinding.bind(find(rootView, R.id.cell_answer_option3));
        CellAnswerOptionBinding cellAnswerOption4 = CellAnswerOptionBinding.bind(find(rootView, R.id.cell_answer_option4));
        CellHeaderBinding cellHeader = CellHeaderBinding.bind(find(rootView, R.id.cell_header));
        CellQuestionBinding cellQuestion = CellQuestionBinding.bind(find(rootView, R.id.cell_question));
        CellTimerBinding cellTimer = CellTimerBinding.bind(find(rootView, R.id.cell_timer));
        Guideline guidelineHorizontal = find(rootView, R.id.guideline_horizontal);
        ImageView imageAnswerIcon = find(rootView, R.id.image_answer_icon);
        ImageView imageAnswerIndicator = find(rootView, R.id.image_answer_indicator);
        // The cast assumes rootView is the layout's top element, while find searched only its
        // descendants for the children.
        return new FragmentTriviaSingleOptionImagesBinding((ElasticDragDismissFrameLayout) rootView, cellAnswerOption1, cellAnswerOption2, cellAnswerOption3, cellAnswerOption4, cellHeader, cellQuestion, cellTimer, guidelineHorizontal, imageAnswerIcon, imageAnswerIndicator);
    }

    /** Throws for the first missing view, naming its resource id. */
    private static <T extends View> T find(View rootView, int id) {
        // findChildViewById searches the root's children, not the root itself, and returns null
        // when no descendant has the id.
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            // getResourceName turns the integer id into its full resource name for the message,
            // e.g. a missing timer cell reports a name ending in id/cell_timer.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return view;
    }
}
