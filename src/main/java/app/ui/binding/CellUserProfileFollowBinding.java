/*
 * Binds a two-text cell: a value and its title. bind runs the lookups as nested checks and updates
 * missingId before each one. When a lookup fails, control falls through to a single throw that
 * names the id being sought.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import com.rensafen.tfc.R;

/**
 * Binding of cell_user_profile_follow: a follower or following count.
 */
public final class CellUserProfileFollowBinding {
    public final ConstraintLayout root;
    public final TextView valueText;
    public final TextView textFollowTitle;

    public CellUserProfileFollowBinding(ConstraintLayout root, TextView valueText, TextView textFollowTitle) {
        this.root = root;
        this.valueText = valueText;
        this.textFollowTitle = textFollowTitle;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static CellUserProfileFollowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.cell_user_profile_follow, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CellUserProfileFollowBinding bind(View root) {
        // Starts at value_text so that a failure of the first lookup is reported with the right
        // id.
        int missingId = R.id.value_text;
        TextView valueText = ViewBindings.findChildViewById(root, R.id.value_text);
        if (valueText != null) {
            // Set before the second lookup, so reaching the throw from here names
            // text_follow_title.
            missingId = R.id.text_follow_title;
            TextView textFollowTitle = ViewBindings.findChildViewById(root, R.id.text_follow_title);
            if (textFollowTitle != null) {
                return new CellUserProfileFollowBinding((ConstraintLayout) root, valueText, textFollowTitle);
            }
        }
        // Reached only when a lookup returned null, and missingId then holds that lookup's id.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }
}
