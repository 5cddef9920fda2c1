/*
 * Inflates the club cell layout and pairs its root with the club logo image, which it finds
 * through ProfileRowViews.find.
 */
package app.ui.binding;

import static app.ui.binding.ProfileRowViews.find;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.rensafen.tfc.R;

/** Binding of item_player_led_info_club: the club logo cell of a player's LED info strip. */
public final class ItemPlayerLedInfoClubBinding {
    public final View root;
    public final ImageView imgClub;

    private ItemPlayerLedInfoClubBinding(View root, ImageView imgClub) {
        this.root = root;
        this.imgClub = imgClub;
    }

    public static ItemPlayerLedInfoClubBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the inflater can build layout params for it, but attaching is
        // done below by hand. When attachToParent is true, parent must be non-null or addView
        // throws a NullPointerException.
        View root = inflater.inflate(R.layout.item_player_led_info_club, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ItemPlayerLedInfoClubBinding(root, find(root, R.id.img_club));
    }
}
