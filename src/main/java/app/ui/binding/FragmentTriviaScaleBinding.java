/*
 * Binds fragment_trivia_scale, whose root is an ElasticDragDismissFrameLayout holding header,
 * timer, question and slider cells, a check-in button and two answer feedback images. bind
 * resolves each id through find in a fixed order and throws for the first absent one. It wraps the
 * four included cells in their own binding classes, so their inner views are reached through those
 * fields. The constructor is private, so only bind creates instances.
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
 * Binding of the scale trivia: header, timer, question, the slider cell, the check-in button and the answer feedback.
 */
public final class FragmentTriviaScaleBinding {
    public final ElasticDragDismissFrameLayout root;
    public final CellHeaderBinding cellHeader;
    public final CellTimerBinding cellTimer;
    public final CellQuestionBinding cellQuestion;
    public final CellTriviaScaleSliderBinding cellSlider;
    public final MaterialButton buttonCheckIn;
    public final ImageView imageAnswerIndicator;
    public final ImageView imageAnswerIcon;

    /**
     * Each argument is stored unchanged; bind, the only caller, has already ensured that none is
     * null.
     */
    private FragmentTriviaScaleBinding(ElasticDragDismissFrameLayout root, CellHeaderBinding cellHeader, CellTimerBinding cellTimer, CellQuestionBinding cellQuestion, CellTriviaScaleSliderBinding cellSlider, MaterialButton buttonCheckIn, ImageView imageAnswerIndicator, ImageView imageAnswerIcon) {
        this.root = root;
        this.cellHeader = cellHeader;
        this.cellTimer = cellTimer;
        this.cellQuestion = cellQuestion;
        this.cellSlider = cellSlider;
        this.buttonCheckIn = buttonCheckIn;
        this.imageAnswerIndicator = imageAnswerIndicator;
        this.imageAnswerIcon = imageAnswerIcon;
    }

    @NonNull
    public ElasticDragDismissFrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentTriviaScaleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTriviaScaleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated without attaching, so the returned view is the layout root. It is
        // then added to parent by hand, so parent must be non-null in that case.
        View root = inflater.inflate(R.layout.fragment_trivia_scale, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTriviaScaleBinding bind(@NonNull View rootView) {
        // The header, timer and question cells are only checked for presence here; their own bind
        // methods then resolve the views inside them.
        CellHeaderBinding cellHeader = CellHeaderBinding.bind(find(rootView, R.id.cell_header));
        CellTimerBinding cellTimer = CellTimerBinding.bind(find(rootView, R.id.cell_timer));
        CellQuestionBinding cellQuestion = CellQuestionBinding.bind(find(rootView, R.id.cell_question));
        CellTriviaScaleSliderBinding cellSlider = CellTriviaScaleSliderBinding.bind(find(rootView, R.id.cell_slider));
        // The button and both feedback images are found directly and cast to their declared types
        // at assignment.
        MaterialButton buttonCheckIn = find(rootView, R.id.button_check_in);
        ImageView imageAnswerIndicator = find(rootView, R.id.image_answer_indicator);
        ImageView imageAnswerIcon = find(rootView, R.id.image_answer_icon);
        // A root that is not an ElasticDragDismissFrameLayout fails here with ClassCastException.
        return new FragmentTriviaScaleBinding((ElasticDragDismissFrameLayout) rootView, cellHeader, cellTimer, cellQuestion, cellSlider, buttonCheckIn, imageAnswerIndicator, imageAnswerIcon);
    }

    /** Throws for the first missing view, naming its resource id. */
    private static <T extends View> T find(View rootView, int id) {
        // Because T is taken from the call site, a view of the wrong class with a matching id
        // throws ClassCastException there instead of this message.
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return view;
    }
}
