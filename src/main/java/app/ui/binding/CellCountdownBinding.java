/*
 * Collects the countdown and date text views from an already inflated cell so callers can update
 * them without looking them up again. There is no inflate method, so bind must be given a view
 * whose layout contains both children.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.rensafen.tfc.R;

/**
 * Binding of a countdown cell: the remaining time and the date it counts down to.
 */
public final class CellCountdownBinding {
    public final ConstraintLayout root;
    public final TextView timerText;
    public final TextView dateText;

    public CellCountdownBinding(ConstraintLayout root, TextView timerText, TextView dateText) {
        this.root = root;
        this.timerText = timerText;
        this.dateText = dateText;
    }

    public static CellCountdownBinding bind(View view) {
        // The id variable is reused for both lookups, so the exception names the one that failed:
        // text_countdown if the first view is missing, text_date otherwise.
        int id = R.id.text_countdown;
        TextView timerText = (TextView) ViewBindings.findChildViewById(view, id);
        if (timerText != null) {
            id = R.id.text_date;
            TextView dateText = (TextView) ViewBindings.findChildViewById(view, id);
            if (dateText != null) {
                return new CellCountdownBinding((ConstraintLayout) view, timerText, dateText);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
