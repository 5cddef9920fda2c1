/*
 * Inflates the text cell layout and pairs its root with its single content text view, which it
 * finds through ProfileRowViews.find.
 */
package app.ui.binding;

import static app.ui.binding.ProfileRowViews.find;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rensafen.tfc.R;

/** Binding of item_player_led_info_text: a text cell of a player's LED info strip. */
public final class ItemPlayerLedInfoTextBinding {
    public final View root;
    public final TextView textContent;

    private ItemPlayerLedInfoTextBinding(View root, TextView textContent) {
        this.root = root;
        this.textContent = textContent;
    }

    public static ItemPlayerLedInfoTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the inflater returns the new root itself, which the binding keeps.
        // The parent is attached by hand afterwards, and it must be non-null when attachToParent
        // is true.
        View root = inflater.inflate(R.layout.item_player_led_info_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ItemPlayerLedInfoTextBinding(root, find(root, R.id.text_content));
    }
}
