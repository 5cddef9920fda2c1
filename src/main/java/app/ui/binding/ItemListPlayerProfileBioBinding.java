/*
 * Holds the player profile's bio block: a label divider and six pairs of a group view with its
 * value view, for birthday, age, nationality, birth place, size and foot. The private constructor
 * does every lookup itself through ProfileRowViews.find, so bind and inflate only hand it the
 * root. Nationality is the one value held as an image rather than a text.
 */
package app.ui.binding;

import static app.ui.binding.ProfileRowViews.find;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.rensafen.tfc.R;

import layouts.RankDividerBinding;

/**
 * Binding of item_list_player_profile_bio: the player's birthday, age, nationality, place of birth,
 * height and foot, each a group hidden until its value is known.
 */
public final class ItemListPlayerProfileBioBinding {
    public final ConstraintLayout root;
    public final RankDividerBinding cellLabel;
    public final View groupCellBirthday;
    public final TextView textBirthdayValue;
    public final View groupCellAge;
    public final TextView textAgeValue;
    public final View groupCellNationality;
    public final ImageView imageNationalityValue;
    public final View groupCellBirthPlace;
    public final TextView textBirthPlaceValue;
    public final View groupCellSize;
    public final TextView textSizeValue;
    public final View groupCellFoot;
    public final TextView textFootValue;

    private ItemListPlayerProfileBioBinding(View root) {
        // The cast runs before any lookup, so a root that is not a ConstraintLayout throws
        // ClassCastException before anything else is found.
        this.root = (ConstraintLayout) root;
        // The label is kept as a RankDividerBinding around the found view rather than as a bare
        // view.
        this.cellLabel = new RankDividerBinding(0, find(root, R.id.cell_label));
        this.groupCellBirthday = find(root, R.id.group_cell_birthday);
        this.textBirthdayValue = find(root, R.id.text_birthday_value);
        this.groupCellAge = find(root, R.id.group_cell_age);
        this.textAgeValue = find(root, R.id.text_age_value);
        this.groupCellNationality = find(root, R.id.group_cell_nationality);
        this.imageNationalityValue = find(root, R.id.image_nationality_value);
        this.groupCellBirthPlace = find(root, R.id.group_cell_birth_place);
        this.textBirthPlaceValue = find(root, R.id.text_birth_place_value);
        this.groupCellSize = find(root, R.id.group_cell_size);
        this.textSizeValue = find(root, R.id.text_size_value);
        this.groupCellFoot = find(root, R.id.group_cell_foot);
        this.textFootValue = find(root, R.id.text_foot_value);
    }

    public static ItemListPlayerProfileBioBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false, so the returned view is the layout's own root, which the
        // constructor casts. Attaching happens afterwards only if asked, and then parent must be
        // non-null.
        View root = inflater.inflate(R.layout.item_list_player_profile_bio, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemListPlayerProfileBioBinding bind(View view) {
        return new ItemListPlayerProfileBioBinding(view);
    }
}
