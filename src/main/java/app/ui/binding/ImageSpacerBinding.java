package app.ui.binding;

import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding of fragment_wallet_connect: a progress bar on a plain screen.
 */
public final class ImageSpacerBinding {
    public final ConstraintLayout root;
    public final ProgressBar progressBar;

    public ImageSpacerBinding(ConstraintLayout root, ProgressBar progressBar) {
        this.root = root;
        this.progressBar = progressBar;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
