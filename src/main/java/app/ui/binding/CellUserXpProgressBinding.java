/*
 * Binds the level-progress cell: five texts for the XP bounds, the user's XP and the two levels,
 * plus three progress bars. Instead of nested checks, bind loops over an array of ids and stores
 * each view it finds. It throws at the first id with no match, then casts the collected views by
 * index into the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.rensafen.tfc.R;

import androidx.viewbinding.ViewBindings;

/**
 * The level progress cell of the XP summary: the level XP bounds, the user's XP, the two levels and
 * three progress segments.
 */
public final class CellUserXpProgressBinding {
    /**
     * The root is kept as a plain View, so bind places no type requirement on the cell's top
     * element.
     */
    public final View root;
    public final TextView textLowerLevelXp;
    public final TextView textUserXp;
    public final TextView textUpperLevelXp;
    public final TextView textCurrentLevel;
    public final TextView textNextLevel;
    public final ProgressBar progressBar1;
    public final ProgressBar progressBar2;
    public final ProgressBar progressBar3;

    public CellUserXpProgressBinding(View root, TextView textLowerLevelXp, TextView textUserXp, TextView textUpperLevelXp, TextView textCurrentLevel, TextView textNextLevel, ProgressBar progressBar1, ProgressBar progressBar2, ProgressBar progressBar3) {
        this.root = root;
        this.textLowerLevelXp = textLowerLevelXp;
        this.textUserXp = textUserXp;
        this.textUpperLevelXp = textUpperLevelXp;
        this.textCurrentLevel = textCurrentLevel;
        this.textNextLevel = textNextLevel;
        this.progressBar1 = progressBar1;
        this.progressBar2 = progressBar2;
        this.progressBar3 = progressBar3;
    }

    public static CellUserXpProgressBinding bind(View view) {
        // Position in this array decides which view becomes which field. Indices 0 to 4 are cast
        // to TextView and 5 to 7 to ProgressBar, so reordering the ids requires matching changes
        // to the casts.
        int[] ids = {R.id.text_lower_level_xp, R.id.text_user_xp, R.id.text_upper_level_xp, R.id.text_current_level, R.id.text_next_level, R.id.progress_bar_1, R.id.progress_bar_2, R.id.progress_bar_3};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(view, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(ids[i])));
            }
        }
        return new CellUserXpProgressBinding(view, (TextView) views[0], (TextView) views[1], (TextView) views[2], (TextView) views[3], (TextView) views[4], (ProgressBar) views[5], (ProgressBar) views[6], (ProgressBar) views[7]);
    }
}
