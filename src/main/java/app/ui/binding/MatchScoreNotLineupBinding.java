/*
 * Pairs a nested MatchScoreCellBinding with the player status text and an int variant, all stored
 * as passed.
 */
package app.ui.binding;

import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of the match score row for a player outside the line-up: the score cell and the player's status.
 */
public final class MatchScoreNotLineupBinding {
    private final ConstraintLayout rootView;

    public final MatchScoreCellBinding content;

    public final TextView textPlayerStatus;

    // Which layout variant built this binding.
    public final int variant;

    /**
     * content is not bound here; the caller builds it, for example through
     * MatchScoreCellBinding.bind, before constructing this object.
     */
    public MatchScoreNotLineupBinding(ConstraintLayout rootView, MatchScoreCellBinding content, TextView textPlayerStatus, int variant) {
        this.rootView = rootView;
        this.content = content;
        this.textPlayerStatus = textPlayerStatus;
        this.variant = variant;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
