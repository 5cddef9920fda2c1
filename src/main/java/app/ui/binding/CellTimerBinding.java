/*
 * Binds the timer cell's layout into a holder with typed references to the time text and the
 * progress bar. inflate creates the root detached, adds it to the parent if asked, and hands it to
 * bind. bind looks up each child and throws on the first absent id before any object is built.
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
import com.rensafen.tfc.R;

/**
 * Binding of the trivia timer cell: seconds left and the draining progress bar.
 */
public final class CellTimerBinding {
    public final ConstraintLayout root;
    public final TextView textTime;
    public final ProgressBar progressBarTimer;

    private CellTimerBinding(ConstraintLayout root, TextView textTime, ProgressBar progressBarTimer) {
        this.root = root;
        this.textTime = textTime;
        this.progressBarTimer = progressBarTimer;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static CellTimerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CellTimerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating detached and then calling addView gives the same attached result. It keeps the
        // returned view as the cell's own root, which is what bind needs.
        View root = inflater.inflate(R.layout.cell_timer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CellTimerBinding bind(@NonNull View rootView) {
        // Lookups run in field order, so if both views are missing the error names text_time.
        TextView textTime = find(rootView, R.id.text_time);
        ProgressBar progressBarTimer = find(rootView, R.id.progress_bar_timer);
        return new CellTimerBinding((ConstraintLayout) rootView, textTime, progressBarTimer);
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
