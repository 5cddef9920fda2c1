/*
 * Binds a row layout that holds one score text view. inflate builds the row and passes it to bind,
 * which finds the text view by id and wraps the root and the text view in the binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensafen.tfc.R;

/** View binding of layout item_list_activity_score_header (the score history's total score). */
public final class CellBottomBinding implements ViewBinding {
    @NonNull
    public final ViewGroup root;
    @NonNull
    public final TextView textScore;

    private CellBottomBinding(@NonNull ViewGroup root, @NonNull TextView textScore) {
        this.root = root;
        this.textScore = textScore;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static CellBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false still takes layout params from parent; the root is
        // added to parent only on request, and that step needs a non-null parent.
        View root = inflater.inflate(R.layout.item_list_activity_score_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CellBottomBinding bind(@NonNull View rootView) {
        TextView textScore = ViewBindings.findChildViewById(rootView, R.id.text_score);
        if (textScore == null) {
            // A layout without text_score fails at once, and the message names the missing id's
            // resource name.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.text_score)));
        }
        // The root must be a ViewGroup; any other view throws ClassCastException here.
        return new CellBottomBinding((ViewGroup) rootView, textScore);
    }
}
