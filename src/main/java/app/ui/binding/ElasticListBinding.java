/*
 * Holds an elastic drag-dismiss root with its progress bar, list and gap view; the caller supplies
 * the variant number, and every getRoot branch returns the same root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.rensafen.tfc.components.customView.ElasticDragDismissFrameLayout;

public final class ElasticListBinding {
    // Which layout this binding was created for.
    public final int variant;

    public final ElasticDragDismissFrameLayout root;

    public final ProgressBar progressBar;

    public final RecyclerView recyclerView;

    public final View gapView;

    /**
     * Stores the references as given without checking them; i is kept as variant.
     */
    public ElasticListBinding(ElasticDragDismissFrameLayout elasticDragDismissFrameLayout, ProgressBar progressBar, RecyclerView recyclerView, View view, int i) {
        this.variant = i;
        this.root = elasticDragDismissFrameLayout;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.gapView = view;
    }

    public ElasticDragDismissFrameLayout getRoot() {
        switch (this.variant) {
            case 0:
                return this.root;
            default:
                return this.root;
        }
    }
}
