/*
 * Holds a root ConstraintLayout and three children for one of three header layouts, identified by
 * variant. Field names don't fix the child type: secondLabel holds a MaterialButton in variant 2,
 * which fits because MaterialButton extends TextView.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.button.MaterialButton;

public final class HeaderBinding {

    // Which of the three layouts this binding was created for.
    public final int variant;

    public final ConstraintLayout root;

    public final TextView firstLabel;

    public final TextView secondLabel;

    public final View progressView;

    /**
     * Variant 2: the button goes to secondLabel and the player view to progressView.
     */
    public HeaderBinding(ConstraintLayout rootView, MaterialButton materialButton, PlayerView playerView, TextView textView) {
        this.variant = 2;
        this.root = rootView;
        this.secondLabel = materialButton;
        this.progressView = playerView;
        this.firstLabel = textView;
    }


    /**
     * Variant 0: progressView holds the third TextView.
     */
    public HeaderBinding(ConstraintLayout constraintLayout, TextView textView, TextView textView2, TextView textView3) {
        this.variant = 0;
        this.root = constraintLayout;
        this.firstLabel = textView;
        this.secondLabel = textView2;
        this.progressView = textView3;
    }

    public HeaderBinding(ConstraintLayout root, ProgressBar progressView, TextView firstLabel, TextView secondLabel) {
        this.variant = 1;
        this.root = root;
        this.progressView = progressView;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
    }

    /**
     * Every branch returns the same root.
     */
    public ConstraintLayout getRoot() {
        switch (this.variant) {
            case 1:
                return this.root;
            default:
                return this.root;
        }
    }
}
