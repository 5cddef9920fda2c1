/*
 * Wraps a nested stat cell's root and, when built by bind, its icon, value and title views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.rensafen.tfc.R;

/**
 * Binding of a nested stat cell: its root, and for the icon/value/title cell (balance, level,
 * score of the stadium user) the icon, the value and the title.
 */
public final class StatCellBinding {
    public final View root;
    public final ImageView second;
    public final TextView third;
    public final TextView fourth;

    /**
     * Root-only form: second, third and fourth stay null, so readers must check them before use.
     */
    public StatCellBinding(View root) {
        this(root, null, null, null);
    }

    public StatCellBinding(View root, ImageView second, TextView third, TextView fourth) {
        this.root = root;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /** Binds the icon/value/title cell; throws for the first missing view, naming its id. */
    public static StatCellBinding bind(View rootView) {
        // The order sets which error is reported: image_icon is checked first, then text_value,
        // then text_title.
        ImageView second = find(rootView, R.id.image_icon);
        TextView third = find(rootView, R.id.text_value);
        TextView fourth = find(rootView, R.id.text_title);
        return new StatCellBinding(rootView, second, third, fourth);
    }

    /**
     * Throws for the first missing id, naming it by its resource name.
     */
    private static <T extends View> T find(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return view;
    }
}
