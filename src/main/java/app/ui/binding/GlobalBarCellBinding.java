/*
 * Binds one global bar cell's icon, value and title. bind looks them up in that order through
 * nested null checks and moves missingId forward before each lookup, so the final exception names
 * the first absent view. When all three exist it returns from the innermost branch and the throw
 * is never reached.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.rensafen.tfc.R;

import androidx.viewbinding.ViewBindings;

/**
 * One cell of the discovery global bar: an icon over a value and its title.
 */
public final class GlobalBarCellBinding {
    public final View root;
    public final ImageView icon;
    public final TextView value;
    public final TextView title;

    public GlobalBarCellBinding(View root, ImageView icon, TextView value, TextView title) {
        this.root = root;
        this.icon = icon;
        this.value = value;
        this.title = title;
    }

    public static GlobalBarCellBinding bind(View view) {
        // Starts at the icon's id, so a cell missing everything is reported as missing image_icon.
        int missingId = R.id.image_icon;
        ImageView icon = ViewBindings.findChildViewById(view, R.id.image_icon);
        if (icon != null) {
            missingId = R.id.text_value;
            TextView value = ViewBindings.findChildViewById(view, R.id.text_value);
            if (value != null) {
                missingId = R.id.text_title;
                TextView title = ViewBindings.findChildViewById(view, R.id.text_title);
                if (title != null) {
                    return new GlobalBarCellBinding(view, icon, value, title);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
