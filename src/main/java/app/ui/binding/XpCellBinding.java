/*
 * Holds one TextView of an xp cell, set once by the constructor.
 */
package app.ui.binding;

import android.widget.TextView;

/**
 * Binding of an xp cell: only its value text is read.
 */
public final class XpCellBinding {
    public final TextView title;

    public XpCellBinding(TextView title) {
        this.title = title;
    }
}
