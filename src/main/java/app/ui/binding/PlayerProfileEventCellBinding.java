/*
 * Wraps one event stat cell and resolves its name, value, description and unit text views in the
 * constructor. Each lookup goes through ProfileRowViews.find, so binding a cell that lacks one of
 * these ids throws with that id's name.
 */
package app.ui.binding;

import static app.ui.binding.ProfileRowViews.find;

import android.view.View;
import android.widget.TextView;

import com.rensafen.tfc.R;

/**
 * Binding of cell_player_profile_event_stat: one of the player's main events with its description
 * and unit; hidden until bound.
 */
public final class PlayerProfileEventCellBinding {
    public final View root;
    public final TextView textStatName;
    public final TextView textStatValue;
    public final TextView textStatDescription;
    public final TextView textStatUnit;

    private PlayerProfileEventCellBinding(View root) {
        this.root = root;
        this.textStatName = find(root, R.id.text_stat_name);
        this.textStatValue = find(root, R.id.text_stat_value);
        this.textStatDescription = find(root, R.id.text_stat_description);
        this.textStatUnit = find(root, R.id.text_stat_unit);
    }

    /**
     * The root is not cast, so any view that holds the four children can be bound this way.
     * PlayerStatsBinding builds each of its event cells through this method.
     */
    public static PlayerProfileEventCellBinding bind(View view) {
        return new PlayerProfileEventCellBinding(view);
    }
}
