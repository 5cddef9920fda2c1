/*
 * Holds the views of the activated superpowers row, each set once in the constructor. It looks
 * nothing up itself, so the caller must pass views that have already been found.
 */
package app.superpowers;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.LabelCellBinding;

/**
 * Binding of the activated superpowers row: its label and the horizontal superpower list; kind
 * tells the layout it was bound from.
 */
public final class SuperpowersBinding {
    /**
     * Only stored; nothing in this class reads it.
     */
    public final int kind;
    public final RecyclerView recyclerView;
    public final ConstraintLayout root;
    public final LabelCellBinding cellLabel;

    public SuperpowersBinding(int kind, RecyclerView recyclerView, ConstraintLayout root, LabelCellBinding cellLabel) {
        this.kind = kind;
        this.recyclerView = recyclerView;
        this.root = root;
        this.cellLabel = cellLabel;
    }
}
