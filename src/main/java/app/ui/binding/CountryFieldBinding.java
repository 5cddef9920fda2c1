/*
 * Holds the XP summary page's views as found by the caller: the user's name, the XP, trivia and
 * superpower values, a lightning image, and a nested XP progress cell binding. Nothing is looked
 * up here. Unlike most bindings, there is no getRoot, so the root is read through its field.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding of the XP summary page (fragment_challenge_summary_user_xp).
 */
public final class CountryFieldBinding {
    public final ConstraintLayout root;
    public final CellUserXpProgressBinding cellUserXpProgress;
    public final ImageView imageLightning;
    public final TextView textSuperpowerValue;
    public final TextView textTriviaValue;
    public final TextView textUserName;
    public final TextView textXpValue;

    public CountryFieldBinding(ConstraintLayout root, CellUserXpProgressBinding cellUserXpProgress, ImageView imageLightning, TextView textSuperpowerValue, TextView textTriviaValue, TextView textUserName, TextView textXpValue) {
        this.root = root;
        this.cellUserXpProgress = cellUserXpProgress;
        this.imageLightning = imageLightning;
        this.textSuperpowerValue = textSuperpowerValue;
        this.textTriviaValue = textTriviaValue;
        this.textUserName = textUserName;
        this.textXpValue = textXpValue;
    }
}
