/*
 * Wraps a single TextView used as a title.
 */
package app.ui.binding;

import android.widget.TextView;

public final class TitleBinding {
    public final TextView titleView;

    public TitleBinding(TextView textView) {
        this.titleView = textView;
    }
}
