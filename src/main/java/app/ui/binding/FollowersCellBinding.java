/*
 * Binds an existing cell view by looking up its title and value text views among the view's
 * descendants, and fails fast when either is absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.rensafen.tfc.R;

/**
 * Binding of cell_followers: a title and the count of followers.
 */
public final class FollowersCellBinding {
    public final View root;
    public final TextView textFollowTitle;
    public final TextView textFollowValue;

    public FollowersCellBinding(View root, TextView textFollowTitle, TextView textFollowValue) {
        this.root = root;
        this.textFollowTitle = textFollowTitle;
        this.textFollowValue = textFollowValue;
    }

    public static FollowersCellBinding bind(View view) {
        // missingId is moved to each id just before its lookup, so the exception names the first
        // view not found. If the title exists but the value does not, it reports
        // text_follow_value.
        int missingId = R.id.text_follow_title;
        TextView title = ViewBindings.findChildViewById(view, R.id.text_follow_title);
        if (title != null) {
            missingId = R.id.text_follow_value;
            TextView value = ViewBindings.findChildViewById(view, R.id.text_follow_value);
            if (value != null) {
                return new FollowersCellBinding(view, title, value);
            }
        }
        // getResourceName turns the int id into its full resource name, in the form
        // package:id/text_follow_title, for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
