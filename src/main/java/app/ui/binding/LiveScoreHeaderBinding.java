/*
 * Holds the live score header's views exactly as they are passed to the public constructor;
 * nothing is looked up or checked here.
 */
package app.ui.binding;

import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Views of the live score header: finished matches out of all matches, and the goals.
 */
public final class LiveScoreHeaderBinding {
    private final ConstraintLayout rootView;

    public final RoundedImageView imgLed;

    public final TextView textGoalsLabel;

    public final TextView textFirstValue;

    public final TextView textMatchesPlayedLabel;

    public final TextView textMatchesPlayedDivider;

    public final TextView textThirdValue;

    public final TextView textSecondValue;

    /**
     * The parameter order differs from the field order: textThirdValue is fourth, textSecondValue
     * seventh and textFirstValue last. Callers must follow this signature, not the field list, or
     * the values land in the wrong text views.
     */
    public LiveScoreHeaderBinding(ConstraintLayout rootView, RoundedImageView imgLed, TextView textGoalsLabel, TextView textThirdValue, TextView textMatchesPlayedLabel, TextView textMatchesPlayedDivider, TextView textSecondValue, TextView textFirstValue) {
        this.rootView = rootView;
        this.imgLed = imgLed;
        this.textGoalsLabel = textGoalsLabel;
        this.textFirstValue = textFirstValue;
        this.textMatchesPlayedLabel = textMatchesPlayedLabel;
        this.textMatchesPlayedDivider = textMatchesPlayedDivider;
        this.textThirdValue = textThirdValue;
        this.textSecondValue = textSecondValue;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
