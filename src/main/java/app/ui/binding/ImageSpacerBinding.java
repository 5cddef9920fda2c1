/*
 * Pairs a ConstraintLayout root with its progress bar. bind casts the given view to
 * ConstraintLayout and finds the bar by id with no null check, so a missing bar leaves progressBar
 * null rather than throwing.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.rensafen.tfc.R;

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

    /** Binds the loading row of the drop list (item_list_drop_tab). */
    public static ImageSpacerBinding bind(View view) {
        return new ImageSpacerBinding((ConstraintLayout) view, view.findViewById(R.id.progress_bar));
    }
}
