/*
 * Inflates or binds the trivia question cell and keeps its image and question text views. inflate
 * builds the view tree and delegates to bind, which resolves both children by id before
 * constructing the binding, so callers never get a binding with a null view.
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
 * Binding of the trivia question cell: optional picture and the question text.
 */
public final class CellQuestionBinding {
    public final ConstraintLayout root;
    public final ImageView imageQuestion;
    public final TextView textQuestion;

    private CellQuestionBinding(ConstraintLayout root, ImageView imageQuestion, TextView textQuestion) {
        this.root = root;
        this.imageQuestion = imageQuestion;
        this.textQuestion = textQuestion;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static CellQuestionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CellQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.cell_question, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CellQuestionBinding bind(@NonNull View rootView) {
        // bind requires the image view even though the picture is optional, so the layout must
        // contain it in every case. The image is checked before the text, so a layout missing both
        // reports image_question.
        ImageView imageQuestion = find(rootView, R.id.image_question);
        TextView textQuestion = find(rootView, R.id.text_question);
        // The ConstraintLayout cast applies to the root itself, whose class the lookups above do
        // not check. A root of another class fails here with ClassCastException.
        return new CellQuestionBinding((ConstraintLayout) rootView, imageQuestion, textQuestion);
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
