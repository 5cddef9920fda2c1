/*
 * Wraps a ConstraintLayout root together with a kind tag.
 */
package app.ui.binding;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class LayoutHolder
{
    public final ConstraintLayout root;
    public final int kind;
    
    public LayoutHolder(final ConstraintLayout root, final int kind) {
        super();
        this.kind = kind;
        this.root = root;
    }
    
    /**
     * The stored root comes back unchanged whatever the kind.
     */
    public final ConstraintLayout getRoot() {
        switch (this.kind) {
            default: {
                return this.root;
            }
            case 0:
            case 1:
            case 2: {
                return this.root;
            }
        }
    }
}
