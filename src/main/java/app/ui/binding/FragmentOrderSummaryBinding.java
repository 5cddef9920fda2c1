/*
 * Holds seven TextView references that the caller passes in: label and value views for number,
 * position and XP, plus a value view for the line-up rate that has no matching label field.
 */
package app.ui.binding;

import android.widget.TextView;

/**
 * Binding of cell_stats in the player profile header: position, shirt number, line-up rate and
 * XP, each with its value.
 */
public final class FragmentOrderSummaryBinding {
    public final TextView textLineupRateValue;
    public final TextView textNumber;
    public final TextView textNumberValue;
    public final TextView textPosition;
    public final TextView textPositionValue;
    public final TextView textXp;
    public final TextView textXpValue;

    /**
     * Stores each argument as given, with no lookup and no null check, so the caller must pass
     * views from the right layout in the right order.
     */
    public FragmentOrderSummaryBinding(TextView textLineupRateValue, TextView textNumber, TextView textNumberValue, TextView textPosition, TextView textPositionValue, TextView textXp, TextView textXpValue) {
        this.textLineupRateValue = textLineupRateValue;
        this.textNumber = textNumber;
        this.textNumberValue = textNumberValue;
        this.textPosition = textPosition;
        this.textPositionValue = textPositionValue;
        this.textXp = textXp;
        this.textXpValue = textXpValue;
    }
}
