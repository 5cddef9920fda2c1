/*
 * Stores the players cell's root and its title, content and footer text views exactly as passed.
 * Nothing is looked up or checked, so a null argument stays null in its field.
 */
package app.ui.binding;

import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding of the team players cell: title, the maximum squad size and the player count.
 */
public final class PlayersCellBinding {
    public final ConstraintLayout root;
    public final TextView title;
    public final TextView content;
    public final TextView footer;

    public PlayersCellBinding(ConstraintLayout root, TextView title, TextView content, TextView footer) {
        this.root = root;
        this.title = title;
        this.content = content;
        this.footer = footer;
    }
}
