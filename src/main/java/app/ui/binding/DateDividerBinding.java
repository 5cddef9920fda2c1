/*
 * Holds three texts of a date divider row together with the variant that built them. inflate is
 * the only builder shown, and it always tags its result as variant 1.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.rensafen.tfc.R;

/**
 * Views of the live score date divider: three texts.
 */
public final class DateDividerBinding {
    private final ConstraintLayout rootView;

    public final TextView title;

    public final TextView subtitle;

    public final TextView date;

    // Which layout variant built this binding.
    public final int variant;

    /**
     * variant is stored exactly as given by the caller.
     */
    public DateDividerBinding(ConstraintLayout rootView, TextView title, TextView subtitle, TextView date, int variant) {
        this.rootView = rootView;
        this.title = title;
        this.subtitle = subtitle;
        this.date = date;
        this.variant = variant;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /** Inflates the live score date divider; title, subtitle and date are its date, day and time. */
    public static DateDividerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflated view is cast to ConstraintLayout, so the view the inflater returns must be
        // one.
        ConstraintLayout root = (ConstraintLayout) inflater.inflate(R.layout.item_list_stadium_livescore_date_divider, parent, attachToParent);
        return new DateDividerBinding(root, root.findViewById(R.id.text_date), root.findViewById(R.id.text_day), root.findViewById(R.id.text_time), 1);
    }
}
