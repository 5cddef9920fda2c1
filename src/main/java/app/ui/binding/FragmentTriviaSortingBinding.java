/*
 * Holds typed references to the sorting trivia screen: the shared header, timer and question
 * cells, the list the player reorders, the confirm button and the two feedback images. The path is
 * the same as in the other trivia bindings. inflate builds the tree from its layout and calls
 * bind, bind looks up each child through find in a fixed order, and the private constructor only
 * stores the results. Because the constructor is private, instances come only from inflate or
 * bind, so every field has been found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.rensafen.tfc.R;
import com.rensafen.tfc.components.customView.ElasticDragDismissFrameLayout;

/**
 * Binding of the sorting trivia: header, timer, question, the sortable answers, the check-in button and the answer feedback.
 */
public final class FragmentTriviaSortingBinding {
    public final ElasticDragDismissFrameLayout root;
    public final CellHeaderBinding cellHeader;
    public final CellTimerBinding cellTimer;
    public final CellQuestionBinding cellQuestion;
    public final RecyclerView recyclerViewSort;
    public final MaterialButton buttonCheckIn;
    public final ImageView imageAnswerIndicator;
    public final ImageView imageAnswerIcon;

    private FragmentTriviaSortingBinding(ElasticDragDismissFrameLayout root, CellHeaderBinding cellHeader, CellTimerBinding cellTimer, CellQuestionBinding cellQuestion, RecyclerView recyclerViewSort, MaterialButton buttonCheckIn, ImageView imageAnswerIndicator, ImageView imageAnswerIcon) {
        this.root = root;
        this.cellHeader = cellHeader;
        this.cellTimer = cellTimer;
        this.cellQuestion = cellQuestion;
        this.recyclerViewSort = recyclerViewSort;
        this.buttonCheckIn = buttonCheckIn;
        this.imageAnswerIndicator = imageAnswerIndicator;
        this.imageAnswerIcon = imageAnswerIcon;
    }

    @NonNull
    public ElasticDragDismissFrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentTriviaSortingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTriviaSortingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached, so the call returns this layout's root; attaching is then done
        // explicitly.
        View root = inflater.inflate(R.layout.fragment_trivia_sorting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTriviaSortingBinding bind(@NonNull View rootView) {
        // Ids are resolved in this order, so when several are absent the exception names the first
        // of them, starting with the header cell.
        CellHeaderBinding cellHeader = CellHeaderBinding.bind(find(rootView, R.id.cell_header));
        CellTimerBinding cellTimer = CellTimerBinding.bind(find(rootView, R.id.cell_timer));
        CellQuestionBinding cellQuestion = CellQuestionBinding.bind(find(rootView, R.id.cell_question));
        RecyclerView recyclerViewSort = find(rootView, R.id.recycler_view_sort);
        MaterialButton buttonCheckIn = find(rootView, R.id.button_check_in);
        ImageView imageAnswerIndicator = find(rootView, R.id.image_answer_indicator);
        ImageView imageAnswerIcon = find(rootView, R.id.image_answer_icon);
        // The root is cast rather than looked up, so this binding requires the drag-dismiss frame
        // as the layout's top view.
        return new FragmentTriviaSortingBinding((ElasticDragDismissFrameLayout) rootView, cellHeader, cellTimer, cellQuestion, recyclerViewSort, buttonCheckIn, imageAnswerIndicator, imageAnswerIcon);
    }

    /** Throws for the first missing view, naming its resource id. */
    private static <T extends View> T find(View rootView, int id) {
        // Returns null rather than throwing; the check below turns that null into the failure.
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return view;
    }
}
