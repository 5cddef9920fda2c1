/*
 * Wraps one top-stat cell and resolves its name, value, rank and rank-maximum text views in the
 * constructor through ProfileRowViews.find. A cell that lacks any one of these ids fails to bind
 * with that id's name.
 */
package app.ui.binding;

import static app.ui.binding.ProfileRowViews.find;

import android.view.View;
import android.widget.TextView;

import com.rensafen.tfc.R;

/**
 * Binding of cell_player_profile_top_stat: one of the player's top stats with its rank among the
 * players; hidden until bound.
 */
public final class PlayerProfileStatCellBinding {
    public final View root;
    public final TextView textStatName;
    public final TextView textStatValue;
    public final TextView textStatRank;
    public final TextView textStatRankMax;

    private PlayerProfileStatCellBinding(View root) {
        this.root = root;
        this.textStatName = find(root, R.id.text_stat_name);
        this.textStatValue = find(root, R.id.text_stat_value);
        this.textStatRank = find(root, R.id.text_stat_rank);
        this.textStatRankMax = find(root, R.id.text_stat_rank_max);
    }

    /**
     * The root is not cast, so any view that holds the four children can be bound; the constructor
     * does all the work.
     */
    public static PlayerProfileStatCellBinding bind(View view) {
        return new PlayerProfileStatCellBinding(view);
    }
}
