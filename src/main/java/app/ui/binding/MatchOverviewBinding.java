/*
 * Holds six text views of the match overview row, stored in constructor order with no lookup and
 * no checks.
 */
package app.ui.binding;

import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of the match overview row: five match labels and the title.
 */
public final class MatchOverviewBinding {
    private final ConstraintLayout rootView;

    public final TextView tag;

    public final TextView callback;

    public final TextView repository;

    public final TextView fixture;

    public final TextView replacementText;

    public final TextView flag;

    /**
     * The arguments map one to one onto the fields of the same name, in this order from tag first
     * to flag last. The root is kept private and exposed only through getRoot.
     */
    public MatchOverviewBinding(ConstraintLayout rootView, TextView tag, TextView callback, TextView repository, TextView fixture, TextView replacementText, TextView flag) {
        this.rootView = rootView;
        this.tag = tag;
        this.callback = callback;
        this.repository = repository;
        this.fixture = fixture;
        this.replacementText = replacementText;
        this.flag = flag;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
