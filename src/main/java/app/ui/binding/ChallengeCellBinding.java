/*
 * A plain holder for the progress row: a container and six bars, stored as the constructor
 * receives them with no lookup or null check. No array or accessor maps a page number to a bar;
 * the six bars are separate fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

/** Views of the progress row of the challenge summary: one bar per page 0..5. */
public final class ChallengeCellBinding {
    public final ConstraintLayout root;

    public final View progressBarContainer;

    public final ProgressBar progressBar0;

    public final ProgressBar progressBar1;

    public final ProgressBar progressBar2;

    public final ProgressBar progressBar3;

    public final ProgressBar progressBar4;

    public final ProgressBar progressBar5;

    /**
     * The arguments bind positionally to six bars of the same type, so their order decides which
     * page each bar stands for.
     */
    public ChallengeCellBinding(ConstraintLayout root, View progressBarContainer, ProgressBar progressBar0, ProgressBar progressBar1, ProgressBar progressBar2, ProgressBar progressBar3, ProgressBar progressBar4, ProgressBar progressBar5) {
        this.root = root;
        this.progressBarContainer = progressBarContainer;
        this.progressBar0 = progressBar0;
        this.progressBar1 = progressBar1;
        this.progressBar2 = progressBar2;
        this.progressBar3 = progressBar3;
        this.progressBar4 = progressBar4;
        this.progressBar5 = progressBar5;
    }
}
